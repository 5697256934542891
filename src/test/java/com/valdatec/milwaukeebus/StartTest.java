/*
 * Launches the app as Screen does and checks the Application and activity classes, that an action
 * bar is set, the first three texts, and that GcmNetworkManager holds the sync task under
 * GcmSyncService's poll tag.
 */
package com.valdatec.milwaukeebus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.valdatec.milwaukeebus.data.GcmSyncService;
import com.valdatec.milwaukeebus.main.MainActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher opens the main screen, and the weekly sync is scheduled. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensTabsAndSchedulesWeeklySync() {
        Screen screen = new Screen();
        screen.waitForText("Favorites");

        assertTrue(screen.app instanceof App);
        assertTrue(screen.activity instanceof MainActivity);
        assertNotNull(((AppCompatActivity) screen.activity).getSupportActionBar());
        assertEquals(Arrays.asList("Milwaukee Bus", "Routes", "Favorites"), screen.texts().subList(0, 3));
        // The task is looked up by service class and tag, so this is null unless something
        // scheduled it.
        assertNotNull(GcmNetworkManager.getInstance(screen.app)
                .getScheduledTask(GcmSyncService.class, GcmSyncService.TAG_SERVER_POLL));
    }
}

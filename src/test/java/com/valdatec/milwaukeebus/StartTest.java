package com.valdatec.milwaukeebus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.valdatec.milwaukeebus.data.GcmSyncService;
import com.valdatec.milwaukeebus.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensTabsAndSchedulesWeeklySync() {
        AppCompatActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowLooper.idleMainLooper();

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertNotNull(activity.getSupportActionBar());
        assertEquals("Milwaukee Bus", toolbar.getTitle().toString());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabBar);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Routes", tabs.getTabAt(0).getText().toString());
        assertEquals("Favorites", tabs.getTabAt(1).getText().toString());

        assertNotNull(GcmNetworkManager.getInstance(RuntimeEnvironment.getApplication())
                .getScheduledTask(GcmSyncService.class, GcmSyncService.TAG_SERVER_POLL));
    }
}

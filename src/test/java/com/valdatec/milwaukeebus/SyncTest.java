package com.valdatec.milwaukeebus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.widget.Button;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.PeriodicTask;
import com.google.android.gms.gcm.Task;
import com.google.android.gms.gcm.TaskParams;
import com.valdatec.milwaukeebus.data.GcmSyncService;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The weekly server sync, run as the scheduler runs it. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    private static final String LKF = "<route><rt>LKF</rt><rtnm>Lakefront Loop</rtnm><rtclr>#3366cc</rtclr>"
            + "<rtdd>LKF</rtdd></route>";

    @Rule
    public final ApiServer api = new ApiServer();

    private Screen screen;

    @Test
    public void syncUpsertsTheServersRoutesWithTheirDirections() {
        api.reply(LKF);
        api.reply("<dir>NORTH</dir><dir>SOUTH</dir>");
        assertEquals(GcmNetworkManager.RESULT_SUCCESS, runScheduledTask());

        assertEquals("Lakefront Loop|NORTH|SOUTH", Database.query(
                "SELECT name || ? || direction_1 || ? || direction_2 FROM route WHERE route_id = ?", "|", "|", "LKF"));
        screen.waitFor(() -> screen.find(android.support.v7.widget.RecyclerView.class).getAdapter().getItemCount() == 60);
    }

    @Test
    public void aRouteWithOneDirectionShowsOneButton() {
        api.reply(LKF);
        api.reply("<dir>NORTH</dir>");
        assertEquals(GcmNetworkManager.RESULT_SUCCESS, runScheduledTask());

        screen.waitFor(() -> screen.find(android.support.v7.widget.RecyclerView.class).getAdapter().getItemCount() == 60);
        screen.find(android.support.v7.widget.RecyclerView.class).scrollToPosition(59);
        screen.waitForText("Lakefront Loop");
        List<String> texts = screen.texts();
        assertEquals(Arrays.asList("LKF", "Lakefront Loop", "Northbound"), texts.subList(texts.size() - 3, texts.size()));
        assertTrue(screen.shown().stream().noneMatch(view -> view instanceof Button && ((Button) view).length() == 0));
    }

    @Test
    public void failuresWriteNothing() throws Exception {
        api.fail(500);
        assertEquals(GcmNetworkManager.RESULT_RESCHEDULE, runScheduledTask());
        api.reply(LKF);
        api.reply(ApiServer.ERROR);
        assertEquals(GcmNetworkManager.RESULT_FAILURE, runScheduledTask());
        api.server.shutdown();
        assertEquals(GcmNetworkManager.RESULT_RESCHEDULE, runScheduledTask());
        assertEquals("59", Database.query("SELECT count(*) FROM route"));
    }

    @Test
    public void otherTagsAreRefusedAndCancelAllCancels() {
        screen = new Screen();
        try {
            run("other");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        GcmSyncService.cancelAll(screen.app);
        assertNull(GcmNetworkManager.getInstance(screen.app).getScheduledTask(GcmSyncService.class, "server_poll"));
    }

    /** Starts the app, which schedules the weekly task, and runs that task as the scheduler would. */
    private int runScheduledTask() {
        screen = new Screen();
        PeriodicTask task = (PeriodicTask) GcmNetworkManager.getInstance(screen.app)
                .getScheduledTask(GcmSyncService.class, GcmSyncService.TAG_SERVER_POLL);
        assertEquals(7 * 24 * 3600, task.getPeriod());
        assertEquals(Task.NETWORK_STATE_UNMETERED, task.getRequiredNetwork());
        return run(task.getTag());
    }

    private static int run(String tag) {
        return Robolectric.buildService(GcmSyncService.class).create().get().onRunTask(new TaskParams(tag));
    }
}

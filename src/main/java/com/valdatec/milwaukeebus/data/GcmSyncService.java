/*
 * Schedules and runs background sync work through GcmNetworkManager. The static builders preset a
 * tag and this service class, so callers only add timing and constraints before scheduling. When a
 * task fires, onRunTask maps its tag to a job; the server poll tag runs ServerSyncTask taken from
 * the app's object graph.
 */
package com.valdatec.milwaukeebus.data;

import android.content.Context;
import android.os.StrictMode;
import android.support.annotation.StringDef;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.gcm.PeriodicTask;
import com.google.android.gms.gcm.TaskParams;
import com.valdatec.milwaukeebus.App;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Available {@link GcmTaskService} to perform sync operations in the
 * background.
 */
public class GcmSyncService extends GcmTaskService {
    public static final String TAG_SERVER_POLL = "server_poll";

    @StringDef({TAG_SERVER_POLL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Tag {}

    public static OneoffTask.Builder oneOffTask(@Tag String tag) {
        return new OneoffTask.Builder()
                .setTag(tag)
                .setService(GcmSyncService.class);
    }

    public static PeriodicTask.Builder periodicTask(@Tag String tag) {
        return new PeriodicTask.Builder()
                .setTag(tag)
                .setService(GcmSyncService.class);
    }

    /**
     * Cancels every task scheduled for this service, whatever its tag.
     */
    public static void cancelAll(Context context) {
        GcmNetworkManager.getInstance(context)
                .cancelAllTasks(GcmSyncService.class);
    }

    @Override
    public int onRunTask(TaskParams taskParams) {
        StrictMode.noteSlowCall("GcmSyncService#onRunTask");
        switch (taskParams.getTag()) {
            case TAG_SERVER_POLL:
                // The int from ServerSyncTask.call becomes the task result code, which the network
                // manager reads as success, reschedule or failure.
                return App.get(this)
                        .getObjectGraph()
                        .get(ServerSyncTask.class)
                        .call();
            default:
                throw new IllegalArgumentException("Unsupported tag: " + taskParams.getTag());
        }
    }
}

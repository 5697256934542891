/*
 * Stand-in for Google Play services' task scheduler, which this build can't fetch and which needs
 * Google's services on a device. It keeps the tasks scheduled for each service by tag, so that the
 * host (a test or a run) can run a service with a scheduled task's tag, as the scheduler would.
 */
package com.google.android.gms.gcm;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class GcmNetworkManager {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_RESCHEDULE = 1;
    public static final int RESULT_FAILURE = 2;

    private static GcmNetworkManager instance;

    private final Context context;
    private final Map<String, Map<String, Task>> scheduled = new LinkedHashMap<>();

    private GcmNetworkManager(Context context) {
        this.context = context;
    }

    /** One scheduler for each application. */
    public static synchronized GcmNetworkManager getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new GcmNetworkManager(application);
        }
        return instance;
    }

    /** A task replaces the one scheduled for its service under the same tag. */
    public synchronized void schedule(Task task) {
        Map<String, Task> tasks = scheduled.get(task.getServiceName());
        if (tasks == null) {
            tasks = new LinkedHashMap<>();
            scheduled.put(task.getServiceName(), tasks);
        }
        tasks.put(task.getTag(), task);
    }

    public synchronized void cancelAllTasks(Class<? extends GcmTaskService> service) {
        scheduled.remove(service.getName());
    }

    /** The task scheduled for the service under the tag, or null. */
    public synchronized Task getScheduledTask(Class<? extends GcmTaskService> service, String tag) {
        Map<String, Task> tasks = scheduled.get(service.getName());
        return tasks == null ? null : tasks.get(tag);
    }
}

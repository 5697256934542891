/*
 * Part of the stand-in for Google Play services' task scheduler: the service that runs a
 * scheduled task. The host calls onRunTask with the task's tag, as the scheduler would.
 */
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class GcmTaskService extends Service {
    public abstract int onRunTask(TaskParams params);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

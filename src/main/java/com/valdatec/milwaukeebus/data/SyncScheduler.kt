/*
 * Registers the server sync as a recurring GcmNetworkManager task that needs an unmetered network
 * and a charging device.
 */
package com.valdatec.milwaukeebus.data

import android.os.StrictMode
import com.google.android.gms.gcm.GcmNetworkManager
import com.google.android.gms.gcm.Task
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/** Schedule a periodic sync with server task. Won't run frequently (once a week)  */
class SyncScheduler @Inject
constructor(private val networkManager: GcmNetworkManager) {

    fun schedule() {
        StrictMode.noteSlowCall("SyncScheduler#schedule")

        // The period is 604800 seconds (7 days) and the flex 259200 seconds (3 days), so each run
        // may happen anywhere in the last three days of its week.
        val periodicTask = GcmSyncService.periodicTask(GcmSyncService.TAG_SERVER_POLL)
                .setPeriod(TimeUnit.DAYS.toSeconds(7))
                .setFlex(TimeUnit.DAYS.toSeconds(3))
                .setRequiredNetwork(Task.NETWORK_STATE_UNMETERED)
                .setRequiresCharging(true)
                .build()
        networkManager.schedule(periodicTask)
    }
}

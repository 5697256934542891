/*
 * Routes Timber logging into crash reporting and tags reports with the build's Git SHA. apply
 * should run once, since each call plants another tree.
 */
package com.valdatec.milwaukeebus.core

import com.crashlytics.android.core.CrashlyticsCore
import com.valdatec.milwaukeebus.BuildConfig
import com.valdatec.milwaukeebus.reporting.CrashlyticsTree
import javax.inject.Inject
import timber.log.Timber

class InitConfig @Inject constructor(private val crashlyticsCore: CrashlyticsCore) {

    fun apply() {
        Timber.plant(CrashlyticsTree(crashlyticsCore))
        crashlyticsCore.setString("Git SHA", BuildConfig.GIT_SHA)
    }
}

/*
 * Supplies Crashlytics' Answers and CrashlyticsCore objects to the dependency graph. Each provider
 * first starts Fabric with the one Crashlytics kit held by the module, then returns that kit's
 * matching part. Because both providers start Fabric themselves, either one can be requested
 * first.
 */
package com.valdatec.milwaukeebus.reporting;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;

import dagger.Module;
import dagger.Provides;

import io.fabric.sdk.android.Fabric;

@Module(
        complete = false,
        library = true
)
public class FabricModule {
    /**
     * One kit per module instance, so both providers hand out parts of the same kit.
     */
    private final Crashlytics crashlytics = new Crashlytics();

    @Provides
    Answers provideAnswers(Context context) {
        Fabric.with(context, crashlytics);
        return crashlytics.answers;
    }

    @Provides
    CrashlyticsCore provideCrashlyticsCore(Context context) {
        Fabric.with(context, crashlytics);
        return crashlytics.core;
    }
}

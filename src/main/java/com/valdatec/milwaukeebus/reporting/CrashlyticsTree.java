/*
 * A Timber tree that forwards each log call at INFO level or above to the crash reporter. It sends
 * the priority, tag and message as a log line, then passes the throwable on as an exception
 * report.
 */
package com.valdatec.milwaukeebus.reporting;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;
import com.valdatec.milwaukeebus.Util;

import timber.log.Timber;

public class CrashlyticsTree extends Timber.Tree {
    private final CrashlyticsCore crashlytics;

    public CrashlyticsTree(CrashlyticsCore crashlytics) {
        this.crashlytics = Util.checkNotNull(crashlytics);
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        crashlytics.log(priority, tag, message);
        crashlytics.logException(t);
    }

    @Override
    protected boolean isLoggable(int priority) {
        // Priorities are ordered integers, so VERBOSE and DEBUG are dropped, while INFO, WARN,
        // ERROR and ASSERT pass.
        return priority >= Log.INFO;
    }
}

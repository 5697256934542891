/*
 * Stand-in for the crash reporting core of Fabric's Crashlytics, which this build can't fetch: the
 * keys, logs and exceptions it is given are written to the Android log under the tag
 * "CrashlyticsCore".
 */
package com.crashlytics.android.core;

import android.util.Log;

public class CrashlyticsCore {
    static final String TAG = "CrashlyticsCore";

    public void setString(String key, String value) {
        Log.i(TAG, "key " + key + " = " + value);
    }

    public void log(int priority, String tag, String message) {
        Log.println(priority, TAG, "log " + tag + ": " + message);
    }

    /** A log without a throwable passes null, which reports nothing. */
    public void logException(Throwable throwable) {
        if (throwable != null) {
            Log.e(TAG, "exception", throwable);
        }
    }
}

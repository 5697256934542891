/*
 * Stand-in for the Crashlytics kit of Fabric, which this build can't fetch: it holds the Answers
 * and CrashlyticsCore stand-ins, which write what they receive to the Android log.
 */
package com.crashlytics.android;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;

public class Crashlytics {
    public final Answers answers = new Answers();
    public final CrashlyticsCore core = new CrashlyticsCore();
}

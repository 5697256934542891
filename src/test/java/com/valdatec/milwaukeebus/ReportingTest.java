/*
 * Logs at debug, info and error through Timber, then reads back what ShadowLog holds under the
 * CrashlyticsCore tag, joined into one string so that each assertion shows all of it on failure.
 */
package com.valdatec.milwaukeebus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import timber.log.Timber;

/** Once the App has started, Timber's logs at INFO and above reach Crashlytics. */
@RunWith(RobolectricTestRunner.class)
public class ReportingTest {
    @Test
    public void infoAndAboveReachCrashlyticsWithTheGitShaKey() {
        RuntimeException failure = new RuntimeException("boom");
        Timber.d("debug detail");
        Timber.i("sync done");
        Timber.e(failure, "sync failed");

        String logs = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CrashlyticsCore")) {
            logs += item.msg + "\n";
            // Only the error call passed a throwable, so any throwable logged under the tag must
            // be that same failure.
            if (item.throwable != null) {
                assertEquals(failure, item.throwable);
            }
        }
        assertTrue(logs, logs.contains("key Git SHA = b3feac0"));
        assertTrue(logs, logs.contains("log null: sync done"));
        assertTrue(logs, logs.contains("log null: sync failed"));
        assertTrue(logs, logs.contains("exception"));
        assertTrue(logs, !logs.contains("debug detail"));
    }
}

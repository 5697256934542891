/*
 * Checks the feedback action under Robolectric. The first test registers a mail activity that
 * accepts mailto SENDTO intents, then checks the intent the app starts: action, address, subject
 * and a slice of the body. The second test registers no such activity and expects a toast. The
 * third calls Util.getDensityString directly.
 */
package com.valdatec.milwaukeebus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The feedback e-mail. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Test
    public void feedbackOpensTheEmailAppWithTheAppsDetails() throws Exception {
        Screen screen = new Screen();
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        // Both the activity and its filter are needed for the mailto intent to resolve to it.
        shadowOf(screen.app.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(screen.app.getPackageManager()).addIntentFilterForActivity(mail, filter);
        // With activity checking on, starting an intent that no registered activity handles fails.
        // That failure is what leads to the toast in the second test.
        shadowOf(screen.app).checkActivities(true);

        screen.tap("Feedback");
        Intent intent = shadowOf(screen.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals(Uri.parse("mailto:feedback@mail.example"), intent.getData());
        assertEquals("Milwaukee Bus Feedback", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = intent.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
        // Only this slice of the body is checked. It needs the version, API and density lines
        // together, in this order.
        assertTrue(text, text.contains("Application version: 1.0.1\nAPI version: 35\nScreen density: 160dpi (mdpi)"));
    }

    @Test
    public void withoutAnEmailAppAToastSaysSo() {
        Screen screen = new Screen();
        shadowOf(screen.app).checkActivities(true);
        screen.tap("Feedback");
        assertEquals("No e-mail app is installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void densityNamesOnlyExactBuckets() {
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.densityDpi = DisplayMetrics.DENSITY_XHIGH;
        assertEquals("320dpi (xhdpi)", Util.getDensityString(metrics));
        metrics.densityDpi = 420;
        assertEquals("420dpi (unknown)", Util.getDensityString(metrics));
    }
}

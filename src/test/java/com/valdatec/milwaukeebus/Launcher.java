package com.valdatec.milwaukeebus;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.Task;
import com.google.android.gms.gcm.TaskParams;
import com.valdatec.milwaukeebus.data.GcmSyncService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric as a phone would (App from the manifest, then the launcher's
 * activity) and prints the texts that its screen shows. Then it takes each step of the system
 * property milwaukeebus.steps (";" between steps): a text to tap, "back", "dismiss" (swipes the
 * first notification away) or "sync" (the scheduler runs the weekly task), printing the screen
 * after each. Not named like a test, so the test run leaves it out; the README runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    private int toasts;

    @Test
    public void run() throws Exception {
        Screen screen = new Screen();
        print("start", screen);
        for (String step : System.getProperty("milwaukeebus.steps", "").split(";")) {
            step = step.trim();
            String result = null;
            if (step.equals("back")) {
                screen.activity.onBackPressed();
            } else if (step.equals("dismiss")) {
                screen.dismissNotification();
            } else if (step.equals("sync")) {
                Task task = GcmNetworkManager.getInstance(screen.app)
                        .getScheduledTask(GcmSyncService.class, GcmSyncService.TAG_SERVER_POLL);
                result = "(sync result " + Robolectric.buildService(GcmSyncService.class).create().get()
                        .onRunTask(new TaskParams(task.getTag())) + ")";
            } else if (!step.isEmpty()) {
                screen.tap(step);
            }
            if (!step.isEmpty()) {
                print(step, screen);
            }
            if (result != null) {
                System.out.println(result);
            }
        }
    }

    /** Waits until the screen has shown the same for a second, then prints it. */
    private void print(String step, Screen screen) {
        List<String> shown = new ArrayList<>();
        long[] since = {System.currentTimeMillis()};
        long end = System.currentTimeMillis() + 10_000;
        screen.waitFor(() -> {
            List<String> now = new ArrayList<>(screen.texts());
            now.addAll(screen.notifications());
            if (!now.equals(shown)) {
                shown.clear();
                shown.addAll(now);
                since[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - since[0] > 1000 || System.currentTimeMillis() > end;
        });
        System.out.println("== " + step);
        for (String text : screen.texts()) {
            System.out.println(text);
        }
        for (String notification : screen.notifications()) {
            System.out.println("(notification) " + notification);
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("(toast) " + ShadowToast.getTextOfLatestToast());
        }
        Intent started = shadowOf(screen.app).getNextStartedActivity();
        if (started != null) {
            System.out.println("(opens " + started.getAction() + " " + started.getData() + ") "
                    + started.getStringExtra(Intent.EXTRA_SUBJECT) + ": "
                    + started.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().trim());
        }
    }
}

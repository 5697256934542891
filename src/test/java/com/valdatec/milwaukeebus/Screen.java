package com.valdatec.milwaukeebus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valdatec.milwaukeebus.predictions.PredictionsService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * A user's hands and eyes on the app under Robolectric, and the system's part in starting its
 * services: shared by the tests and the Launcher.
 */
final class Screen {
    private static final long TIMEOUT_MS = 10_000;

    final Application app = RuntimeEnvironment.getApplication();
    final Activity activity;
    private ServiceController<PredictionsService> predictions;
    private int startId;

    /** Opens the app as the launcher does: the activity that the manifest names for it. */
    Screen() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                    .asSubclass(Activity.class), launch).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper, its clock keeping pace with the real one, and lets the background work
     * go on, until the condition holds.
     */
    void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        long last = System.currentTimeMillis();
        while (true) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(1, now - last)));
            last = now;
            scroll(activity.getWindow().getDecorView());
            startServices();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out; the screen shows " + texts());
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    void waitForText(String text) {
        waitFor(() -> texts().contains(text));
    }

    /** The views shown, in layout order. */
    List<View> shown() {
        List<View> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        return views;
    }

    /** The texts of the views shown, in layout order; a check box shows as [x] or [ ]. */
    List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View view : shown()) {
            if (label(view) != null) {
                texts.add(label(view));
            }
        }
        return texts;
    }

    /** The first view shown of the class. */
    <T extends View> T find(Class<T> type) {
        for (View view : shown()) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
        }
        throw new AssertionError("No " + type.getSimpleName() + " shown; the screen shows " + texts());
    }

    /** Taps the first view shown with the text, else the action bar's menu item of that title. */
    void tap(String text) {
        for (View view : shown()) {
            if (text.equals(label(view))) {
                tap(view);
                return;
            }
        }
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getMenu().size(); i++) {
            MenuItem item = toolbar.getMenu().getItem(i);
            if (text.equals(String.valueOf(item.getTitle()))) {
                toolbar.getMenu().performIdentifierAction(item.getItemId(), 0);
                return;
            }
        }
        throw new AssertionError("Nothing shows " + text + "; the screen shows " + texts());
    }

    /** A list row is tapped through its list; any other view through itself or its parents. */
    private static void tap(View view) {
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.isClickable()) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("Can't tap " + view);
    }

    /** The notifications shown: title, text and the big text's lines. */
    List<String> notifications() {
        List<String> shown = new ArrayList<>();
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications()) {
            shown.add(n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | "
                    + n.extras.getCharSequence(Notification.EXTRA_TEXT) + " | "
                    + String.valueOf(n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)).trim().replace("\n", ", "));
        }
        return shown;
    }

    /** Swipes the first notification away, which sends its delete intent. */
    void dismissNotification() throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        manager.cancelAll();
        notification.deleteIntent.send();
    }

    /** The system's part: creates the predictions service once and hands it each start command. */
    PredictionsService startServices() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (predictions == null || shadowOf(predictions.get()).isStoppedBySelf()) {
                predictions = Robolectric.buildService(PredictionsService.class, intent).create();
            }
            predictions.withIntent(intent).startCommand(0, ++startId);
        }
        return predictions == null ? null : predictions.get();
    }

    private static void collect(View view, List<View> views) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        views.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), views);
            }
        }
    }

    /** What a drawing pass does for scrolling views, which Robolectric doesn't draw. */
    private static void scroll(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scroll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static String label(View view) {
        if (view instanceof CheckBox) {
            return ((CheckBox) view).isChecked() ? "[x]" : "[ ]";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        return null;
    }
}

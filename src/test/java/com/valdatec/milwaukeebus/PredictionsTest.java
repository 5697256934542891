/*
 * Drives the predictions flow end to end under Robolectric. ApiServer queues canned getpredictions
 * replies, and monitor() marks a seeded stop a favourite in the database and taps it through
 * Screen. Each test then waits on what the app posts: a notification, a toast, or the predictions
 * service stopping itself. Screen.waitFor both runs the main looper and hands queued service
 * starts to PredictionsService, so the service only runs inside those waits. The last test checks
 * PredictionParser's wait text directly, with no screen.
 */
package com.valdatec.milwaukeebus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;

import com.valdatec.milwaukeebus.predictions.Prediction;
import com.valdatec.milwaukeebus.predictions.PredictionParser;
import com.valdatec.milwaukeebus.predictions.PredictionsService;

import java.util.Collections;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Monitoring a favourite stop. */
@RunWith(RobolectricTestRunner.class)
public class PredictionsTest {
    @Rule
    public final ApiServer api = new ApiServer();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void tappingAFavouritePostsItsPredictionsUntilDismissed() throws Exception {
        // Both predictions share the reply timestamp set in prediction(), so their waits come out
        // as 5 minutes and 1 hour 15 minutes.
        api.reply(prediction("20261217 10:05") + prediction("20261217 11:15"));
        Screen screen = monitor();
        screen.waitFor(() -> !screen.notifications().isEmpty());

        // Screen.notifications joins title, text and big text with ' | ', and the big text's lines
        // with ', ': the text shows only the first wait, and the big text shows both.
        assertEquals(Collections.singletonList(
                "GRE: 1ST STREET + GREENFIELD | 5 minutes | 5 minutes, 1 hour 15 minutes"), screen.notifications());
        Notification notification = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals(Color.parseColor("#007044"), notification.color);
        assertEquals("New predictions for route GRE", notification.tickerText.toString());
        assertEquals(R.drawable.ic_stat_bus, notification.getSmallIcon().getResId());
        RecordedRequest request = api.server.takeRequest();
        // stpid and rt come from the favourite row that monitor() set.
        assertTrue(request.getPath(), request.getPath().startsWith("/bustime/api/v1/getpredictions?stpid=724&rt=GRE"));
        assertTrue(ShadowLog.getLogsForTag("Answers").get(0).msg.contains("contentId=predictions-724"));

        // startServices returns the service that Screen built for the tap's start command; waitFor
        // keeps handing it any new start commands while waiting for it to stop itself.
        PredictionsService service = screen.startServices();
        screen.dismissNotification();
        screen.waitFor(() -> shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void errorReplyShowsWhatMctsSays() {
        api.reply(ApiServer.ERROR);
        Screen screen = monitor();
        screen.waitFor(() -> "MCTS says: No data found for parameter".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void httpErrorEndsMonitoring() {
        api.fail(500);
        Screen screen = monitor();
        // startServices is null until the service has been started, so the null check comes first
        // and keeps shadowOf from being given null.
        screen.waitFor(() -> screen.startServices() != null && shadowOf(screen.startServices()).isStoppedBySelf());
        assertTrue(screen.notifications().isEmpty());
    }

    @Test
    public void parserFormatsTheWaitFromTheReplysTimestamp() {
        PredictionParser parser = new PredictionParser(context);
        // Each wait is prdtm less the fixed 10:00 timestamp: zero is Approaching, 60 minutes stays
        // in minutes, 2 hours 1 minute mixes units, and an unparsable time also gives Approaching.
        assertEquals("Approaching", parser.format(at("20261217 10:00")).toString());
        assertEquals("1 minute", parser.format(at("20261217 10:01")).toString());
        assertEquals("60 minutes", parser.format(at("20261217 11:00")).toString());
        assertEquals("2 hours 1 minute", parser.format(at("20261217 12:01")).toString());
        assertEquals("Approaching", parser.format(at("soon")).toString());
    }

    /** Marks GRE's stop 724 northbound a favourite and taps it on the Favorites tab. */
    private static Screen monitor() {
        // The update runs before the activity opens, so the Favorites tab lists the stop when it
        // first loads.
        Database.exec("UPDATE stop SET is_favorite = 1 WHERE stop_id = ? AND route_id = ?", "724", "GRE");
        Screen screen = new Screen();
        screen.waitForText("Favorites");
        screen.tap("Favorites");
        screen.waitForText("1ST STREET + GREENFIELD");
        screen.tap("1ST STREET + GREENFIELD");
        return screen;
    }

    private static String prediction(String time) {
        return "<prd><tmstmp>20261217 10:00</tmstmp><stpid>724</stpid><rt>GRE</rt><prdtm>" + time + "</prdtm></prd>";
    }

    private static Prediction at(String time) {
        Prediction prediction = new Prediction();
        prediction.setTimestamp("20261217 10:00");
        prediction.setPrediction(time);
        return prediction;
    }
}

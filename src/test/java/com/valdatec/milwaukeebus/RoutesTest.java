/*
 * Opens the app through Screen and checks the Routes tab against the seeded database: the card
 * texts and colour, that a failed load shows SQLite's message, and that a direction opens the
 * stops fragment from local rows without any request to ApiServer.
 */
package com.valdatec.milwaukeebus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;

import com.valdatec.milwaukeebus.stops.StopsFragment;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Browsing the routes and opening a route direction. */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {
    @Rule
    public final ApiServer api = new ApiServer();

    @Test
    public void routesTabShowsACardPerRouteInItsColour() {
        Screen screen = new Screen();
        screen.waitForText("GOL");

        // The first three texts are the toolbar title and the two tabs, so the cards start at
        // index 3. Each card shows its id, name and two directions, giving eight texts for GOL and
        // GRE.
        assertEquals(Arrays.asList("GOL", "Wisconsin-UWM MetroEXpress", "Eastbound", "Westbound",
                "GRE", "Bayshore-Airport MetroEXpress", "Northbound", "Southbound"),
                screen.texts().subList(3, 11));
        RecyclerView list = screen.find(RecyclerView.class);
        // The count comes back as text, so the adapter's count is made a string to compare.
        assertEquals(Database.query("SELECT count(*) FROM route"), "" + list.getAdapter().getItemCount());
        assertEquals(Color.parseColor("#cc9900"),
                screen.find(CardView.class).getCardBackgroundColor().getDefaultColor());
        assertTrue(screen.shown().stream().noneMatch(view -> view instanceof ProgressBar));
    }

    @Test
    public void loadErrorShowsItsMessage() {
        // Dropping the table before the screen opens makes the route query fail, and the error's
        // text reaches the screen.
        Database.exec("DROP TABLE route");
        Screen screen = new Screen();
        screen.waitFor(() -> screen.texts().stream().anyMatch(text -> text.contains("no such table: route")));
    }

    @Test
    public void directionButtonOpensItsStopsAndBackReturns() {
        Screen screen = new Screen();
        screen.waitForText("GRE");
        screen.tap("Northbound");
        FragmentActivity activity = (FragmentActivity) screen.activity;
        screen.waitForText("1ST STREET + GREENFIELD");

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(StopsFragment.Companion.tag()));
        assertEquals("Green Line Northbound", screen.texts().get(0));
        assertTrue(ShadowLog.getLogsForTag("Answers").get(0).msg.contains("route-GRE"));
        // GRE northbound already has stops in the database, so MctsStops returns them without
        // calling fetch.
        assertEquals("the seeded stops need no fetch", 0, api.server.getRequestCount());

        activity.onBackPressed();
        screen.waitForText("Routes");
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(StopsFragment.Companion.tag()));
        assertFalse(screen.texts().contains("1ST STREET + GREENFIELD"));
    }
}

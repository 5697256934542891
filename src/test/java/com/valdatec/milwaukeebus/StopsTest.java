/*
 * Covers the stops screen through Screen, with ApiServer answering getstops. A route direction
 * with no rows in the database goes through MctsStops' fetch and upsert, and a failed or error
 * reply shows a load error and stores nothing. Tapping a seeded stop toggles its is_favorite. The
 * last test calls the title formatter and direction converter directly.
 */
package com.valdatec.milwaukeebus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ListView;

import com.valdatec.milwaukeebus.directions.DirectionConverter;
import com.valdatec.milwaukeebus.stops.RouteDirectionTitleFormatter;
import com.valdatec.milwaukeebus.stops.Stop;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** A route direction's stops, and toggling a favourite from them. */
@RunWith(RobolectricTestRunner.class)
public class StopsTest {
    /**
     * Two eastbound GOL stops; the seeded database has none for that direction, so opening it
     * makes MctsStops fetch them.
     */
    private static final String GOL_EAST = "<stop><stpid>9001</stpid><stpnm>WISCONSIN + 35TH</stpnm>"
            + "<lat>43.0389</lat><lon>-87.9572</lon></stop>"
            + "<stop><stpid>9002</stpid><stpnm>WISCONSIN + 16TH</stpnm><lat>43.0388</lat><lon>-87.933</lon></stop>";

    @Rule
    public final ApiServer api = new ApiServer();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void stopsMissingLocallyAreFetchedStoredAndShown() throws Exception {
        api.reply(GOL_EAST);
        Screen screen = open("Eastbound");
        screen.waitForText("WISCONSIN + 16TH");

        assertEquals("Gold Line Eastbound", screen.texts().get(0));
        RecordedRequest request = api.server.takeRequest();
        // Eastbound reaches the API as EAST, the form the stop rows are stored under.
        assertTrue(request.getPath(), request.getPath().startsWith("/bustime/api/v1/getstops?rt=GOL&dir=EAST"));
        assertEquals("2", Database.query("SELECT count(*) FROM stop WHERE route_id = ? AND direction = ?", "GOL", "EAST"));
        // Database.query reads the column as text, so the stored latitude is compared as a string.
        assertEquals("43.0389", Database.query("SELECT latitude FROM stop WHERE stop_id = ?", "9001"));
    }

    @Test
    public void failedFetchShowsCantLoadStops() {
        // An HTTP 500 and an error reply both make fetch throw IOException before upsert, so each
        // load fails and the count stays zero.
        api.fail(500);
        open("Eastbound").waitForText("Can't load stops");
        api.reply(ApiServer.ERROR);
        // Westbound is GOL's other direction, so this is a second empty direction and a second
        // fetch.
        open("Westbound").waitForText("Can't load stops");
        assertEquals("0", Database.query("SELECT count(*) FROM stop WHERE route_id = ?", "GOL"));
    }

    @Test
    public void tappingAStopTogglesItsFavourite() {
        Screen screen = open("Northbound");
        screen.waitForText("1ST STREET + GREENFIELD");
        screen.tap("1ST STREET + GREENFIELD");
        screen.waitForText("Adding to favorites");
        screen.waitFor(() -> "1".equals(favorite("724")));
        // Index 1, because opening the route direction logs to Answers first.
        String rating = ShadowLog.getLogsForTag("Answers").get(1).msg;
        assertTrue(rating, rating.startsWith("rating {rating=1, contentName=GRE, NORTH, 724")
                && rating.contains("contentId=stop-724"));

        ListView list = screen.find(ListView.class);
        // The second tap waits until the list row holds the stored favourite, so it removes rather
        // than adds.
        screen.waitFor(() -> ((Stop) list.getItemAtPosition(0)).isFavorite());
        screen.tap("1ST STREET + GREENFIELD");
        screen.waitForText("Removing from favorites");
        screen.waitFor(() -> "0".equals(favorite("724")));
    }

    @Test
    public void titlesAndDirectionNames() {
        assertEquals("Green Line Northbound", RouteDirectionTitleFormatter.format(context, "GRE", "NORTH").toString());
        assertEquals("Route 15 Southbound", RouteDirectionTitleFormatter.format(context, "15", "SOUTH").toString());
        assertEquals("Route 88 CCW", RouteDirectionTitleFormatter.format(context, "88", "CCW").toString());

        assertEquals("WEST", DirectionConverter.parseLocalToApi(context, "Westbound"));
        // Only the exact label converts; a different case gives an empty string.
        assertEquals("", DirectionConverter.parseLocalToApi(context, "westbound"));
    }

    /** Opens the first route card's direction with this label. */
    private static Screen open(String direction) {
        Screen screen = new Screen();
        screen.waitForText(direction);
        screen.tap(direction);
        return screen;
    }

    private static String favorite(String stopId) {
        return Database.query("SELECT is_favorite FROM stop WHERE stop_id = ? AND route_id = ?", stopId, "GRE");
    }
}

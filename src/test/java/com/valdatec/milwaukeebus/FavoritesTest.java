/*
 * Checks the Favorites tab against the database under Robolectric. The test marks two stops as
 * favourites in SQL, opens the tab and checks the order of the rows. It then removes the rows with
 * their boxes one at a time and expects the empty-list message.
 */
package com.valdatec.milwaukeebus;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Favorites tab. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    @Test
    public void favouritesAreListedInOrderAndTheirBoxRemovesThem() {
        // The second stop is matched on stop and route only, so every direction of it is marked.
        Database.exec("UPDATE stop SET is_favorite = 1 WHERE (stop_id = ? AND route_id = ? AND direction = ?)"
                + " OR (stop_id = ? AND route_id = ?)", "1318", "GRE", "NORTH", "1512", "15");
        Screen screen = new Screen();
        screen.waitForText("Favorites");
        screen.tap("Favorites");
        screen.waitForText("WATER STREET + JUNEAU");
        // The first three texts on screen are skipped. Each row shows a box, the stop name, then
        // route and direction, and the route 15 stop is listed first.
        assertEquals(Arrays.asList("[x]", "10TH AVENUE + MICHIGAN", "Route 15 Northbound",
                "[x]", "WATER STREET + JUNEAU", "Green Line Northbound"),
                screen.texts().subList(3, 9));

        // tap hits the first "[x]", which is the route 15 row's. The test waits for that row to go
        // before it reads the database.
        screen.tap("[x]");
        screen.waitFor(() -> !screen.texts().contains("10TH AVENUE + MICHIGAN"));
        assertEquals("0", Database.query("SELECT is_favorite FROM stop WHERE stop_id = ?", "1512"));
        screen.tap("[x]");
        screen.waitForText("No favorite stops yet. Tap a stop in a route to add it.");
    }
}

/*
 * Robolectric tests of the grid screens acGen, acFeatr, acNewu and acFavv, run against the test
 * catalogue server that AppTestBase points HTTP at. openGrid waits until a grid shows either rows
 * or its not-found panel. The tests then check the title, the adapter count, the first title, the
 * column count, the banners for both ad networks, and how an empty or failing answer is handled.
 */
package net.jalmerex.jalmerexBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GridTest extends AppTestBase {

    /**
     * setup drives the screen through create, start and resume. waitFor then runs the looper until
     * the list has a laid-out child or lyt_not_found is visible, so success and "nothing found"
     * both end the wait.
     */
    static <T extends Activity> T openGrid(Class<T> screen, Intent intent) throws Exception {
        final T grid = Robolectric.buildActivity(screen, intent).setup().get();
        final RecyclerView list = (RecyclerView) grid.findViewById(R.id.vertical_courses_list);
        waitFor(() -> list.getChildCount() > 0 || shown(grid.findViewById(R.id.lyt_not_found)));
        return grid;
    }

    static Intent genre(String id, String name) {
        // These are the same extras FronCatAdapter sends when a tile is tapped.
        return new Intent().putExtra("Id", id).putExtra("name", name);
    }

    private static String firstTitle(Activity grid) {
        RecyclerView list = (RecyclerView) grid.findViewById(R.id.vertical_courses_list);
        // Reads the first laid-out row, so it only works after openGrid has seen at least one
        // child.
        return ((TextView) list.getChildAt(0).findViewById(R.id.txtgenre)).getText().toString();
    }

    private static int count(Activity grid) {
        // This counts adapter items, not views. It needs an adapter, which is why the failing case
        // below checks getAdapter directly.
        return ((RecyclerView) grid.findViewById(R.id.vertical_courses_list)).getAdapter().getItemCount();
    }

    @Test
    public void genreGridShowsItsCategoryInThreeColumns() throws Exception {
        acGen grid = openGrid(acGen.class, genre("5", "Don't Watch Alone"));
        // The name extra becomes the title unchanged, apostrophe included.
        assertEquals("Don't Watch Alone", grid.getTitle().toString());
        // The server's genre 5 holds two movies.
        assertEquals(2, count(grid));
        assertEquals("Quiet Cellar", firstTitle(grid));
        RecyclerView list = (RecyclerView) grid.findViewById(R.id.vertical_courses_list);
        // Genre grids lay out three columns.
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertFalse(shown(grid.findViewById(R.id.lyt_not_found)));
        assertFalse(shown(grid.findViewById(R.id.progressBar)));
    }

    @Test
    public void popularAndNewGridsShowTheirFeeds() throws Exception {
        acFeatr popular = openGrid(acFeatr.class, new Intent());
        assertEquals("Best Popular Movies", popular.getTitle().toString());
        // The popular and new feeds each hold twelve movies.
        assertEquals(12, count(popular));
        assertEquals("Iron Harbor", firstTitle(popular));

        acNewu latest = openGrid(acNewu.class, new Intent());
        assertEquals("New Release Movies", latest.getTitle().toString());
        assertEquals(12, count(latest));
        assertEquals("Orbit Nine", firstTitle(latest));
    }

    @Test
    public void bannersLoadForEitherNetwork() throws Exception {
        // A banner id is set so every screen has an ad unit to load.
        acSplsh.ads_banner = "ca-app-pub-0000000000000000/1111111111";
        Intent movie = MovieTest.tap("6", 0);
        for (String network : new String[]{"admob", "fb"}) {
            acSplsh.status = network;
            // Each of the four screens is opened once per network.
            Activity[] screens = {openGrid(acFavv.class, new Intent()), openGrid(acGen.class, genre("5", "genre")),
                    openGrid(acFeatr.class, new Intent()), MovieTest.openDetail(movie)};
            for (Activity screen : screens) {
                final ViewGroup banner = (ViewGroup) screen.findViewById(R.id.adView);
                // A banner child with non-zero height shows that the ad view was created and laid
                // out with that network's banner.
                waitFor(() -> banner.getChildAt(0).getHeight() > 0);
            }
        }
    }

    @Test
    public void emptyOrFailingAnswersShowNotFound() throws Exception {
        // Genre 8 answers with no movies: an adapter is set, with zero items, and the not-found
        // panel is shown.
        acGen empty = openGrid(acGen.class, genre("8", "Documentary"));
        assertTrue(shown(empty.findViewById(R.id.lyt_not_found)));
        assertEquals(0, count(empty));

        // With null, nothing listens on the proxy port, so the request fails.
        answerWith(null);
        acFeatr failed = openGrid(acFeatr.class, new Intent());
        assertTrue(shown(failed.findViewById(R.id.lyt_not_found)));
        // When the request fails, the grid sets no adapter at all, unlike the empty-genre case
        // above.
        assertEquals(null, ((RecyclerView) failed.findViewById(R.id.vertical_courses_list)).getAdapter());
    }
}

/*
 * Robolectric tests of acMainHome and its HomeFragment, covering the ISP lookup, the ten rows, the
 * category tiles, the update banner, the front message, the buttons and the no-data and offline
 * paths. openHome waits until loading ends. Several tests fetch the server's home feed with
 * homeFeed, change one field and serve the changed JSON to every request through answerWith, so
 * each case differs from the normal answer by one value.
 */
package net.jalmerex.jalmerexBase;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.concurrent.Semaphore;

import net.jalmerex.jalmerexConf.jUtil;
import net.jalmerex.jalmerexConf.setupAPP;
import net.jalmerex.jalmerexFrag.HomeFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTestBase {
    /**
     * Containers of the ten rows that a full feed makes visible.
     */
    private static final int[] ROWS = {R.id.newrelease, R.id.popular, R.id.action, R.id.adventure, R.id.animation,
            R.id.scifi, R.id.hororthriler, R.id.dramaromance, R.id.comedycrime, R.id.requestmovi};

    private acMainHome openHome() throws Exception {
        final acMainHome home = Robolectric.buildActivity(acMainHome.class).setup().get();
        // The progress bar is null until the fragment's view is attached, since the transaction
        // commits later. The wait ends when loading stops and either the nodata panel shows or the
        // tiles are filled.
        waitFor(() -> home.findViewById(R.id.progressBar) != null && !shown(home.findViewById(R.id.progressBar))
                && (shown(home.findViewById(R.id.nodata)) || rowCount(home, R.id.rv_category) > 0));
        return home;
    }

    private static int rowCount(acMainHome home, int id) {
        RecyclerView row = (RecyclerView) home.findViewById(id);
        // A row with no adapter counts as zero; GridTest.count would fail in that case.
        return row.getAdapter() == null ? 0 : row.getAdapter().getItemCount();
    }

    /** The stand-in's home feed, for a test to change. */
    private static JSONObject homeFeed() throws Exception {
        // Called before answerWith, so it reads the server's normal answer for
        // setupAPP.mainurlhome.
        return new JSONObject(jUtil.getJSONString(setupAPP.mainurlhome));
    }

    @Test
    public void homeShowsTheRowsTilesUpdateBannerAndFrontMessage() throws Exception {
        acMainHome home = openHome();
        // This value came from the getIsp lookup on setupAPP.configip, which the SERIAL_EXECUTOR
        // finishes before the feed loads.
        assertEquals("Loopback Home Broadband", acMainHome.dISP);
        for (int row : ROWS) {
            assertTrue(shown(home.findViewById(row)));
        }
        assertEquals(6, rowCount(home, R.id.rv_latest));
        assertEquals(2, rowCount(home, R.id.rv_action));
        assertEquals(8, rowCount(home, R.id.rv_category));
        // count_show is parsed from the feed as 3.
        assertEquals(3, HomeFragment.count_show);

        assertTrue(shown(home.findViewById(R.id.l_update)));
        home.findViewById(R.id.pic_update).performClick();
        // pic_update opens the market link built from linkUpdate.
        assertEquals("market://details?id=net.jalmerex.jalmerexBase", shadowOf(home).getNextStartedActivity().getDataString());

        assertTrue(shown(home.findViewById(R.id.msgfront)));
        // While the front message shows, the rows stay hidden.
        assertFalse(shown(home.findViewById(R.id.fronthome)));
        assertEquals("A new version of the app is out, with more movies.", text(home, R.id.psn));
        // tomupdate opens the web store link and also dismisses the message; the rows become
        // visible on the next check.
        home.findViewById(R.id.tomupdate).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=net.jalmerex.jalmerexBase",
                shadowOf(home).getNextStartedActivity().getDataString());
        assertTrue(shown(home.findViewById(R.id.fronthome)));
        final RecyclerView latest = (RecyclerView) home.findViewById(R.id.rv_latest);
        // Children exist only after layout, so the test waits before reading the first movie.
        waitFor(() -> latest.getChildCount() > 0);
        assertEquals("Orbit Nine", ((TextView) latest.getChildAt(0).findViewById(R.id.txtgenre)).getText().toString());
        latest.getChildAt(0).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(acSingMov.class.getName(), detail.getComponent().getClassName());
        // Tapping the first latest movie sends its id, "7", to acSingMov.
        assertEquals("7", detail.getStringExtra("Id"));
    }

    @Test
    public void frontMessageOffersUpdateOnlyWithALinkAndDismissShowsTheRows() throws Exception {
        JSONObject feed = homeFeed();
        // An empty link hides the update button, but dismiss still shows the rows.
        feed.getJSONObject("GOMOV").getJSONArray("app").getJSONObject(0).put("link", "");
        answerWith(feed.toString());
        acMainHome home = openHome();
        assertTrue(shown(home.findViewById(R.id.msgfront)));
        assertFalse(shown(home.findViewById(R.id.tomupdate)));
        home.findViewById(R.id.dismiss).performClick();
        assertFalse(shown(home.findViewById(R.id.msgfront)));
        assertTrue(shown(home.findViewById(R.id.fronthome)));
    }

    @Test
    public void noFrontMessageShowsTheRowsAndEmptyRowsHide() throws Exception {
        JSONObject feed = homeFeed();
        // An empty message means no front message. The empty scifichannels array hides only the
        // scifi row, and the rows around it stay visible.
        feed.getJSONObject("GOMOV").getJSONArray("app").getJSONObject(0).put("message", "");
        feed.getJSONObject("GOMOV").put("scifichannels", new org.json.JSONArray());
        answerWith(feed.toString());
        acMainHome home = openHome();
        assertFalse(shown(home.findViewById(R.id.msgfront)));
        assertTrue(shown(home.findViewById(R.id.fronthome)));
        assertFalse(shown(home.findViewById(R.id.scifi)));
        assertTrue(shown(home.findViewById(R.id.comedycrime)));
    }

    @Test
    public void anEntryWithoutAKeyStopsTheParseAndKeepsWhatCameBefore() throws Exception {
        JSONObject feed = homeFeed();
        // Without "year", parsing the second latest entry throws. The request row, parsed earlier,
        // keeps its 6 entries and latest keeps 1, while the rows parsed after it stay hidden.
        feed.getJSONObject("GOMOV").getJSONArray("new_channels").getJSONObject(1).remove("year");
        answerWith(feed.toString());
        acMainHome home = openHome();
        assertEquals(6, rowCount(home, R.id.rv_request));
        assertEquals(1, rowCount(home, R.id.rv_latest));
        assertFalse(shown(home.findViewById(R.id.popular)));
        assertFalse(shown(home.findViewById(R.id.action)));
    }

    @Test
    public void aCountShowThatIsNoNumberOrAShortIspNameStillShowsTheRows() throws Exception {
        JSONObject feed = homeFeed();
        // A count_show that is not a number must not stop the rows from loading.
        feed.getJSONObject("GOMOV").getJSONArray("app").getJSONObject(0).put("count_show", "");
        answerWith(feed.toString());
        // Every request now gets the feed, so the ISP lookup finds no "isp" key and dISP stays
        // "Orange".
        acMainHome.dISP = "Orange";
        acMainHome home = openHome();
        assertEquals(6, rowCount(home, R.id.rv_latest));
        home.findViewById(R.id.dismiss).performClick();
        final RecyclerView latest = (RecyclerView) home.findViewById(R.id.rv_latest);
        waitFor(() -> latest.getChildCount() > 0);
    }

    @Test
    public void aHomeClosedWhileLoadingDropsTheAnswer() throws Exception {
        // An empty body answers each load with nothing.
        answerWith("");
        // The loads wait behind this gate until the screen is closed.
        Semaphore gate = new Semaphore(0);
        // SERIAL_EXECUTOR runs one task at a time, so every load queued after this gate waits
        // until release.
        AsyncTask.SERIAL_EXECUTOR.execute(gate::acquireUninterruptibly);
        // The screen is destroyed before any of its loads can run.
        Robolectric.buildActivity(acMainHome.class).setup().pause().stop().destroy();
        gate.release();
        final boolean[] loaded = new boolean[1];
        // Queued after the loads, so when this flag is set the loads have finished.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> loaded[0] = true);
        waitFor(() -> loaded[0]);
        // Idling delivers any results posted to the main looper. If there is no toast, the
        // destroyed home dropped its answer.
        shadowOf(getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyAnswerShowsTheNoDataPanelAndToast() throws Exception {
        // An empty answer shows the nodata panel, keeps the rows hidden and toasts nodata.
        answerWith("");
        acMainHome home = openHome();
        assertTrue(shown(home.findViewById(R.id.nodata)));
        assertFalse(shown(home.findViewById(R.id.fronthome)));
        assertEquals(home.getString(R.string.nodata), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineTheHomeOnlyToasts() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, isNetworkAvailable is false. No lookup or load runs, the home
        // toasts conne_msg1 and sets no row adapter.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        acMainHome home = Robolectric.buildActivity(acMainHome.class).setup().get();
        assertEquals(home.getString(R.string.conne_msg1), ShadowToast.getTextOfLatestToast());
        assertEquals(null, ((RecyclerView) home.findViewById(R.id.rv_latest)).getAdapter());
    }

    @Test
    public void seeAllButtonsAndTilesOpenTheirScreens() throws Exception {
        acMainHome home = openHome();
        // Dismissing the message first makes the rows and their buttons visible.
        home.findViewById(R.id.dismiss).performClick();
        home.findViewById(R.id.btn_update).performClick();
        assertEquals(acNewu.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btn_popular).performClick();
        assertEquals(acFeatr.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.btn_horthri).performClick();
        Intent genre = shadowOf(home).getNextStartedActivity();
        assertEquals(acGen.class.getName(), genre.getComponent().getClassName());
        assertEquals("5", genre.getStringExtra("Id"));
        assertEquals("Don't Watch Alone", genre.getStringExtra("name"));

        final RecyclerView tiles = (RecyclerView) home.findViewById(R.id.rv_category);
        // The test waits for two tiles so it can tap the second, which carries id "2" and
        // "Adventure".
        waitFor(() -> tiles.getChildCount() > 1);
        tiles.getChildAt(1).performClick();
        Intent tile = shadowOf(home).getNextStartedActivity();
        assertEquals(acGen.class.getName(), tile.getComponent().getClassName());
        assertEquals("2", tile.getStringExtra("Id"));
        assertEquals("Adventure", tile.getStringExtra("name"));

        home.findViewById(R.id.btn_favorite).performClick();
        assertEquals(acFavv.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}

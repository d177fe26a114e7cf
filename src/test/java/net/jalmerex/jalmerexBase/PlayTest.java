package net.jalmerex.jalmerexBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.VideoView;

import java.net.HttpCookie;

import net.jalmerex.jalmerexConf.HttpHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class PlayTest extends AppTestBase {

    private static int favouriteIcon(acSingMov detail) {
        return shadowOf(((ImageView) detail.findViewById(R.id.image_favourite)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void heartAddsAndRemovesAFavouriteThatTheListShowsOnResume() throws Exception {
        acSingMov detail = MovieTest.openDetail(MovieTest.tap("1", 1));
        assertEquals(R.drawable.fav, favouriteIcon(detail));
        detail.findViewById(R.id.image_favourite).performClick();
        assertEquals(R.drawable.ic_favorite_hover, favouriteIcon(detail));
        waitForToast(detail.getString(R.string.favourite_add));

        ActivityController<acFavv> favourites = Robolectric.buildActivity(acFavv.class).setup();
        RecyclerView list = (RecyclerView) favourites.get().findViewById(R.id.vertical_courses_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(shown(favourites.get().findViewById(R.id.lyt_not_found)));
        favourites.pause();

        detail.findViewById(R.id.image_favourite).performClick();
        assertEquals(R.drawable.fav, favouriteIcon(detail));
        waitForToast(detail.getString(R.string.favourite_remove));
        favourites.resume();
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(shown(favourites.get().findViewById(R.id.lyt_not_found)));
    }

    @Test
    public void playWithSeveralLinksOffersTheServersAndAChoiceOpensThePlayer() throws Exception {
        acSingMov detail = MovieTest.openDetail(MovieTest.tap("1", 0));
        detail.findViewById(R.id.playmovie).performClick();
        assertTrue(shown(detail.findViewById(R.id.Lay_server)));
        assertTrue(shown(detail.findViewById(R.id.rserv3)));
        assertFalse(shown(detail.findViewById(R.id.rserv4)));
        detail.findViewById(R.id.Lay_server).performClick();
        assertFalse(shown(detail.findViewById(R.id.Lay_server)));

        detail.findViewById(R.id.playmovie).performClick();
        detail.findViewById(R.id.rserv2).performClick();
        assertFalse(shown(detail.findViewById(R.id.Lay_server)));
        Intent player = nextStarted(detail);
        assertEquals(acPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("https://drive.google.com/uc?id=1ironHarborB&confirm=", player.getStringExtra("furl"));
        assertEquals("English-subs/iron_harbor.srt", player.getStringExtra("fsub"));
        assertEquals("Iron Harbor", player.getStringExtra("Title"));
        assertFalse(shown(detail.findViewById(R.id.lay_loading)));
    }

    @Test
    public void playWithOneLinkGoesStraightToThePlayer() throws Exception {
        acSingMov detail = MovieTest.openDetail(MovieTest.tap("1", 1));
        detail.findViewById(R.id.playmovie).performClick();
        assertFalse(shown(detail.findViewById(R.id.Lay_server)));
        Intent player = nextStarted(detail);
        assertEquals("https://drive.google.com/uc?id=1steelRainA&confirm=", player.getStringExtra("furl"));
    }

    @Test
    public void driveConfirmCodeComesFromTheWarningCookieOrIsEmpty() {
        String drive = "http://127.0.0.1:" + System.getProperty("http.proxyPort") + "/uc?id=";
        String code = new HttpHandler().makeServiceCall(drive + "1steelRainA");
        assertFalse(code.isEmpty());
        HttpCookie warning = acSingMov.cookies.get(0);
        assertTrue(warning.getName().startsWith("download_warning"));
        assertEquals(warning.getValue(), code);

        assertEquals("", new HttpHandler().makeServiceCall(drive + "noSuchFile"));
        assertEquals("", new HttpHandler().makeServiceCall("http://127.0.0.1:1/uc?id=1steelRainA"));
    }

    @Test
    public void playerPlaysTheLinkUnderTheTitle() {
        Intent intent = new Intent().putExtra("Title", "Steel Rain")
                .putExtra("furl", "https://drive.google.com/uc?id=1steelRainA&confirm=ab12");
        acPlayer player = Robolectric.buildActivity(acPlayer.class, intent).setup().get();
        assertEquals("Steel Rain", player.getTitle().toString());
        VideoView video = (VideoView) player.findViewById(R.id.video_view);
        assertEquals("https://drive.google.com/uc?id=1steelRainA&confirm=ab12", shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());
    }

    @Test
    public void reportSendsTheMovieAndShowsTheAnswerOrTheFailure() throws Exception {
        acSingMov detail = MovieTest.openDetail(MovieTest.tap("7", 0));
        detail.findViewById(R.id.image_report).performClick();
        acRep report = Robolectric.buildActivity(acRep.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("Pocket Alibi", text(report, R.id.txt_name));
        report.findViewById(R.id.btn_send).performClick();
        waitForToast("Thank you, your report on Pocket Alibi was received.");

        answerWith(null);
        report.findViewById(R.id.btn_send).performClick();
        waitForToast(report.getString(R.string.nodata));
    }
}

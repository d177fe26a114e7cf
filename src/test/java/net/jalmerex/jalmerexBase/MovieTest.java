package net.jalmerex.jalmerexBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import net.jalmerex.jalmerexConf.setupAPP;
import net.jalmerex.jalmerexFrag.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MovieTest extends AppTestBase {

    /** Taps a movie of a category's grid and returns the screen it opens. */
    static Intent tap(String catId, int position) throws Exception {
        acGen grid = GridTest.openGrid(acGen.class, GridTest.genre(catId, "genre"));
        ((RecyclerView) grid.findViewById(R.id.vertical_courses_list)).getChildAt(position).performClick();
        return shadowOf(grid).getNextStartedActivity();
    }

    static acSingMov openDetail(Intent tapped) throws Exception {
        final acSingMov detail = Robolectric.buildActivity(acSingMov.class, tapped).setup().get();
        waitFor(() -> !shown(detail.findViewById(R.id.lyt_may_you))
                || ((android.view.ViewGroup) detail.findViewById(R.id.Container)).getChildCount() > 0);
        return detail;
    }

    private static String opened(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void tapOpensTheDetailUntilCountShowIsReachedThenTheAdScreen() throws Exception {
        HomeFragment.count_show = 2;
        Intent first = tap("1", 0);
        assertEquals(acSingMov.class.getName(), opened(first));
        assertEquals("1", first.getStringExtra("Id"));
        assertEquals("Iron Harbor", first.getStringExtra("Title"));
        assertEquals("1ironHarborA~1ironHarborB~1ironHarborC", first.getStringExtra("URL"));
        assertEquals(1, setupAPP.AD_COUNT);
        assertEquals(acSingMov.class.getName(), opened(tap("1", 1)));
        Intent third = tap("1", 0);
        assertEquals(acMainF.class.getName(), opened(third));
        assertEquals(0, setupAPP.AD_COUNT);
        assertEquals("Iron Harbor", third.getStringExtra("Title"));
    }

    @Test
    public void adScreenOpensTheDetailAfterTheAdAndWithoutANetwork() throws Exception {
        Intent tapped = tap("2", 0);
        for (String network : new String[]{"admob", ""}) {
            acSplsh.status = network;
            acSplsh.ads_inter = "ca-app-pub-0000000000000000/2222222222";
            acMainF ad = Robolectric.buildActivity(acMainF.class, tapped).setup().get();
            Intent detail = nextStarted(ad);
            assertEquals(acSingMov.class.getName(), opened(detail));
            assertEquals("Lost Atlas", detail.getStringExtra("Title"));
            assertEquals("HDTC", detail.getStringExtra("Quality"));
            assertTrue(ad.isFinishing());
        }
    }

    @Test
    public void detailShowsTheMovieItsRelatedRowAndItsLinks() throws Exception {
        acSingMov detail = openDetail(tap("1", 0));
        assertEquals("Iron Harbor", ((Toolbar) detail.findViewById(R.id.flexible_example_toolbar)).getTitle().toString());
        assertEquals("Action", text(detail, R.id.genre));
        assertEquals("2019", text(detail, R.id.rate));
        assertEquals("HD", text(detail, R.id.quality));
        assertEquals("A dock worker takes on the gang that runs the harbor.", text(detail, R.id.txt_details));
        assertTrue(shown(detail.findViewById(R.id.playmovie)));

        final RecyclerView related = (RecyclerView) detail.findViewById(R.id.rv_related);
        assertEquals(1, related.getAdapter().getItemCount());
        waitFor(() -> related.getChildCount() > 0);
        assertEquals("2021", ((TextView) related.getChildAt(0).findViewById(R.id.txtyear)).getText().toString());
        related.getChildAt(0).performClick();
        assertEquals("Steel Rain", shadowOf(detail).getNextStartedActivity().getStringExtra("Title"));

        detail.findViewById(R.id.trailer).performClick();
        assertEquals("https://www.youtube.com/results?search_query=Iron%20Harbor+Trailer",
                shadowOf(detail).getNextStartedActivity().getDataString());
        detail.findViewById(R.id.download).performClick();
        assertEquals("https://drive.google.com/uc?id=1ironHarborA&export=download",
                shadowOf(detail).getNextStartedActivity().getDataString());
        detail.findViewById(R.id.image_report).performClick();
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(acRep.class.getName(), opened(report));
        assertEquals("1", report.getStringExtra("Id"));
        assertEquals("Iron Harbor", report.getStringExtra("Name"));
        assertEquals("action.png", report.getStringExtra("Image"));
    }

    @Test
    public void relatedRowOpensTheAdScreenOnceCountShowIsReached() throws Exception {
        acSingMov detail = openDetail(tap("3", 0));
        final RecyclerView related = (RecyclerView) detail.findViewById(R.id.rv_related);
        waitFor(() -> related.getChildCount() > 0);
        related.getChildAt(0).performClick();
        assertEquals(acMainF.class.getName(), opened(shadowOf(detail).getNextStartedActivity()));
    }

    @Test
    public void aMovieAloneInItsCategoryHidesMayYouLike() throws Exception {
        acSingMov detail = openDetail(tap("6", 0));
        assertFalse(shown(detail.findViewById(R.id.lyt_may_you)));
    }

    @Test
    public void listedIspsGetNoPlayButtonAndAFixedText() throws Exception {
        Intent tapped = tap("2", 1);
        for (String isp : new String[]{"Google LLC", "Incapsula Inc"}) {
            acMainHome.dISP = isp;
            acSingMov detail = openDetail(tapped);
            assertFalse(isp, shown(detail.findViewById(R.id.playmovie)));
            assertTrue(text(detail, R.id.txt_details).startsWith("Description is the pattern of narrative development"));
            final RecyclerView related = (RecyclerView) detail.findViewById(R.id.rv_related);
            waitFor(() -> related.getChildCount() > 0);
            assertEquals("LO", ((TextView) related.getChildAt(0).findViewById(R.id.textmidle)).getText().toString());
        }
    }

    @Test
    public void aShortIspNameStillShowsTheGridAndTheRelatedRow() throws Exception {
        acMainHome.dISP = "Orange";
        acSingMov detail = openDetail(tap("1", 0));
        assertTrue(shown(detail.findViewById(R.id.playmovie)));
        final RecyclerView related = (RecyclerView) detail.findViewById(R.id.rv_related);
        waitFor(() -> related.getChildCount() > 0);
    }

    @Test
    public void qualityGetsItsColour() throws Exception {
        Intent tapped = tap("6", 0);
        String[][] colours = {{"HD", "#00701a"}, {"HDTC", "#CEEC4918"}, {"BLURAY", "#e0098bd1"}, {"CAM", "#b1c90a0a"},
                {"WEBRIP", "#b1c90a0a"}};
        for (String[] quality : colours) {
            tapped.putExtra("Quality", quality[0]);
            acSingMov detail = Robolectric.buildActivity(acSingMov.class, tapped).setup().get();
            assertEquals(quality[0], Color.parseColor(quality[1]),
                    ((ColorDrawable) detail.findViewById(R.id.quality).getBackground()).getColor());
        }
    }
}

package net.jalmerex.jalmerexBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SplashTest extends AppTestBase {

    private acSplsh openSplash() throws Exception {
        final acSplsh splash = Robolectric.buildActivity(acSplsh.class).setup().get();
        waitFor(() -> !acSplsh.status.isEmpty() && splash.findViewById(R.id.enterin).getVisibility() == View.VISIBLE);
        return splash;
    }

    @Test
    public void splashLoadsTheAdConfigAndShowsEnterAndRate() throws Exception {
        acSplsh splash = openSplash();
        assertEquals("admob", acSplsh.status);
        assertEquals("ca-app-pub-0000000000000000/2222222222", acSplsh.ads_inter);
        assertEquals("ca-app-pub-0000000000000000/1111111111", acSplsh.ads_banner);
        assertTrue(shown(splash.findViewById(R.id.rateit)));
        assertEquals("Enter", text(splash, R.id.enterin));
    }

    @Test
    public void enterShowsTheInterstitialThenHome() throws Exception {
        acSplsh splash = openSplash();
        splash.findViewById(R.id.enterin).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(acMainHome.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void enterGoesHomeWhenTheAdFailsOrTheConfigNamesNoNetwork() throws Exception {
        for (String network : new String[]{"admob", "fb", ""}) {
            acSplsh splash = openSplash();
            acSplsh.status = network;
            acSplsh.ads_inter = "";
            splash.findViewById(R.id.enterin).performClick();
            assertEquals(network, acMainHome.class.getName(), nextStarted(splash).getComponent().getClassName());
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void rateOpensTheStorePageAndTheWebPageWithoutAStore() throws Exception {
        acSplsh splash = openSplash();
        splash.findViewById(R.id.rateit).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals("market://details?id=net.jalmerex.jalmerexBase", store.getDataString());

        // Without a store app only a browser answers.
        Application app = RuntimeEnvironment.getApplication();
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=net.jalmerex.jalmerexBase"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(app).checkActivities(true);
        splash.findViewById(R.id.rateit).performClick();
        assertEquals(web.getDataString(), shadowOf(splash).getNextStartedActivity().getDataString());
    }
}

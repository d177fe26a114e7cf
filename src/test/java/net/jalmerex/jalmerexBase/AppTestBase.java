package net.jalmerex.jalmerexBase;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

import net.jalmerex.jalmerexConf.setupAPP;
import net.jalmerex.jalmerexFrag.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app in Robolectric against the catalogue stand-in (started by surefire's listener, and
 * reached through the proxy setting); a test may point the proxy at an answer of its own.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Captured per test instance. It holds whatever port was set before this test, and
     * restoreProxy puts that port back after a test has redirected it.
     */
    private final String stubPort = System.getProperty("http.proxyPort");
    private HttpServer answer;

    /**
     * These statics outlive activities and carry over between tests in one JVM. Resetting them
     * here makes every test start from the same state.
     */
    @Before
    public void resetApp() {
        acSplsh.status = "";
        acSplsh.ads_inter = "";
        acSplsh.ads_banner = "";
        acMainHome.dISP = "unresolved";
        acMainHome.linkUpdate = "";
        setupAPP.AD_COUNT = 0;
        HomeFragment.count_show = 0;
        HomeFragment.Message = "";
        HomeFragment.Link = "";
    }

    @After
    public void restoreProxy() {
        System.setProperty("http.proxyPort", stubPort);
        if (answer != null) {
            answer.stop(0);
        }
    }

    /** Every request now gets this body; null makes every request fail (nothing listens). */
    void answerWith(final String body) throws IOException {
        if (body == null) {
            // Bind a free port, then close it, so the proxy points where nothing listens and every
            // request fails to connect.
            ServerSocket free = new ServerSocket(0);
            System.setProperty("http.proxyPort", String.valueOf(free.getLocalPort()));
            free.close();
            return;
        }
        answer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // -1 tells HttpServer that there is no body. Passing 0 would mean chunked output of
            // unknown length instead.
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        answer.start();
        // Port 0 was asked for, so the real port is read back from the bound address.
        System.setProperty("http.proxyPort", String.valueOf(answer.getAddress().getPort()));
    }

    /** Runs the main looper, with the background tasks going on, until the condition holds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // 500 rounds of 20 ms looper time plus a 20 ms sleep, which is about 10 s of each before
        // failing.
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            // idleFor only moves the looper clock. The sleep gives the real background threads
            // time to make progress.
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** Waits for the activity to start a screen and returns its intent. */
    static Intent nextStarted(final Activity activity) throws Exception {
        // The lambda can only capture effectively final locals, hence the one-slot array.
        // getNextStartedActivity consumes the intent it returns, so it is kept here.
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    static void waitForToast(final String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

/*
 * Shows a fullscreen splash screen whose two buttons fade in after a fixed delay. Meanwhile a
 * background AsyncTask downloads a JSON document from the URL in the urljson string resource and
 * stores the chosen ad network and its unit IDs in static fields. Tapping the enter button reads
 * those fields: "admob" loads an AdMob interstitial, "fb" loads a Facebook interstitial, and any
 * other value goes straight to acMainHome. In both ad paths, the close, dismiss or failure
 * callback starts acMainHome and finishes this activity; onDestroy then dismisses the progress
 * dialog and releases the Facebook ad. The rate button opens the store listing for this app's
 * package.
 */
package net.jalmerex.jalmerexBase;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdExtendedListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.onesignal.OneSignal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class acSplsh extends AppCompatActivity {
    ProgressDialog mProgressDialog;
    /**
     * Set in onCreate before DataFetch starts; it is static because the static nested DataFetch
     * holds no activity reference and reads it directly.
     */
    static String urljson = "";
    /**
     * Filled by DataFetch from "ads_status"; stays empty if the download or parse fails, so a
     * tap goes home with no ad.
     */
    public static String status = "";
    /**
     * Filled by DataFetch from "banner_admob" when status is "admob", otherwise from "banner_fb";
     * public static, so it is readable without an instance of this activity.
     */
    public static String ads_banner = "";
    /**
     * Chosen the same way from "inter_admob" or "inter_fb", and passed as the unit ID to whichever
     * interstitial the enter button builds.
     */
    public static String ads_inter = "";
    /**
     * Held in a field so the listener callbacks can call show() on the same instance once it has
     * loaded.
     */
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Kept in a field so onDestroy can call destroy() on it; it stays null unless the "fb" path
     * ran.
     */
    public InterstitialAd interstitialFb;
    TextView enterin, rateit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_splash);
        // Must run before DataFetch.execute below, because the task builds its URL from this
        // value.
        urljson = getResources().getString(R.string.urljson);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        enterin = (TextView) findViewById(R.id.enterin);
        rateit = (TextView) findViewById(R.id.rateit);
        // Both buttons start hidden so they cannot be tapped before the delayed reveal posted
        // below.
        enterin.setVisibility(View.GONE);
        rateit.setVisibility(View.GONE);


        // Push notifications that arrive while the app is in the foreground are shown as system
        // notifications, and the device is unsubscribed when the user turns notifications off.
        OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        // AsyncTask runs doInBackground on a worker thread, so onCreate carries on and returns
        // without waiting for the download.
        DataFetch process = new DataFetch();
        process.execute();
        final Handler handler = new Handler();
        // Reveals both buttons with a fade 4.3 seconds after onCreate, giving DataFetch a head
        // start; it does not wait for the task to finish.
        handler.postDelayed(new Runnable() {

            public void run() {

                enterin.setVisibility(View.VISIBLE);
                // Each view gets its own Animation instance, so the two fades run independently.
                Animation aniFade = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                enterin.startAnimation(aniFade);
                rateit.setVisibility(View.VISIBLE);
                Animation aniFade1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                rateit.startAnimation(aniFade1);

            }
        }, 4300);


        enterin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here; it stays up until this activity is destroyed
                // after an ad callback.
                mProgressDialog = new ProgressDialog(acSplsh.this, R.style.MyAlertDialogStyle);
                mProgressDialog.setIndeterminate(false);
                mProgressDialog.setMessage("Preparing connect to Server...");
                mProgressDialog.show();

                // Compares against values set on the background thread; if DataFetch has not
                // finished yet, status may still be empty, and the tap goes home with no ad.
                if (status.equals("admob")) {

                    // The listener is attached first, then adRequest starts the load.
                    mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
                    // This holds the "inter_admob" value only because DataFetch saw "admob" when
                    // it picked the keys.
                    mInterstitialAd.setAdUnitId(ads_inter);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            // The ad is shown only after it loads; until onAdClosed, the splash
                            // screen and its dialog stay behind it.
                            mInterstitialAd.show();
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // Failing to load leads to the same home screen as closing the ad, so
                            // a tap on this path never leaves the user stuck on the splash screen.
                            startActivity(new Intent(getApplicationContext(), acMainHome.class));
                            finish();
                        }

                        @Override
                        public void onAdOpened() {

                        }

                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onAdLeftApplication() {

                        }

                        @Override
                        public void onAdClosed() {
                            // Closing the ad is the normal way out of the AdMob path.
                            startActivity(new Intent(getApplicationContext(), acMainHome.class));
                            finish();
                        }
                    });
                    mInterstitialAd.loadAd(adRequest);
                } else if (status.equals("fb")) {
                    // The listener is attached first, then loadAd starts the request.
                    interstitialFb = new InterstitialAd(getApplicationContext(), ads_inter);
                    // Registers this device hash as a test device with the ad settings before the
                    // load; it is added again on every tap that takes this path.
                    AdSettings.addTestDevice("85aa75ad-90d0-4bdc-819f-070882a4b3b7");
                    interstitialFb.setAdListener(new InterstitialAdExtendedListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            startActivity(new Intent(getApplicationContext(), acMainHome.class));
                            finish();
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // onError also covers load failures, so the user still reaches the
                            // home screen when no ad arrives.
                            startActivity(new Intent(getApplicationContext(), acMainHome.class));
                            finish();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Shown as soon as it loads; leaving the screen happens in
                            // onInterstitialDismissed.
                            interstitialFb.show();
                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }

                        @Override
                        public void onInterstitialActivityDestroyed() {

                        }

                        @Override
                        public void onRewardedAdCompleted() {

                        }

                        @Override
                        public void onRewardedAdServerSucceeded() {

                        }

                        @Override
                        public void onRewardedAdServerFailed() {

                        }
                    });
                    interstitialFb.loadAd();
                } else {
                    // Any status other than "admob" or "fb", including an empty one, goes home
                    // without showing an ad.
                    startActivity(new Intent(getApplicationContext(), acMainHome.class));
                    finish();
                }
            }
        });

        rateit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RateApp();
            }
        });
    }

    /**
     * Tries the market: scheme first so a store app can open the listing; if no activity handles
     * it, ActivityNotFoundException falls back to the web URL for the same package in a browser.
     */
    private void RateApp() {
        final String packageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    protected void onDestroy() {
        // Both checks are needed: the dialog exists only after a tap, and interstitialFb only
        // after the "fb" path ran.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        if (interstitialFb != null) {
            interstitialFb.destroy();
        }
        super.onDestroy();
    }

    /**
     * Static, so it keeps no reference to the activity; it reports results only by writing status,
     * ads_banner and ads_inter.
     */
    private static class DataFetch extends AsyncTask<Void, Void, Void> {
        /**
         * Collects the whole response body before any parsing starts.
         */
        String data = "";

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                URL url = new URL(urljson);
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                InputStream inputStream = httpURLConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line = "";
                // Lines are joined with no separator; valid JSON has no raw line breaks inside
                // strings, so dropping them leaves the parsed values unchanged.
                while (line != null){
                    line = bufferedReader.readLine();
                    data = data + line;

                }
                bufferedReader.close();
                httpURLConnection.disconnect();

                // A missing key throws JSONException partway through; for example, status "admob"
                // with no "inter_admob" key sets status but leaves ads_inter at its previous
                // value.
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    status = jsonObject.getString("ads_status");
                    // Any value other than "admob" reads the fb keys; for example, "none" still
                    // needs "banner_fb" and "inter_fb", yet the enter button then goes home
                    // because "none" matches neither branch there.
                    if (status.equals("admob")) {
                        ads_banner = jsonObject.getString("banner_admob");
                        ads_inter = jsonObject.getString("inter_admob");
                    } else {
                        ads_banner = jsonObject.getString("banner_fb");
                        ads_inter = jsonObject.getString("inter_fb");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Nothing is passed back on the UI thread; the enter button reads the static fields
         * whenever it is tapped.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }
}

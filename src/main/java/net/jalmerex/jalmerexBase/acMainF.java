/*
 * Runs between a movie tap and acSingMov. acSplsh.status picks AdMob for "admob", the
 * com.facebook.ads interstitial for "fb", or no ad for any other value. The chosen network loads
 * acSplsh.ads_inter, and its listener shows the ad as soon as it loads. openMovie runs when the ad
 * is closed or fails to load, so the detail screen opens in every branch. For AdMob the order of
 * events is loadAd, then onAdLoaded and show, then onAdClosed and openMovie.
 */
package net.jalmerex.jalmerexBase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdExtendedListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Shows the interstitial that the splash config names, then opens the movie's detail screen with
 * the extras it was given, also when the ad fails or no network is named.
 */
public class acMainF extends AppCompatActivity {
    /**
     * Kept in fields so the listeners can call show on the same object that loaded, and so
     * onDestroy can release the fb ad.
     */
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    public InterstitialAd interstitialFb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // equals is called on status itself, so status must be non-null. The tests reset it to "",
        // which reaches the last branch.
        if (acSplsh.status.equals("admob")) {
            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
            mInterstitialAd.setAdUnitId(acSplsh.ads_inter);
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // While the ad loads, this screen shows nothing of its own; the movie opens
                    // only after onAdClosed or onAdFailedToLoad.
                    mInterstitialAd.show();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    openMovie();
                }

                @Override
                public void onAdClosed() {
                    openMovie();
                }
            });
            // The listener is set before loadAd, so no load event can arrive without a listener.
            mInterstitialAd.loadAd(adRequest);
        } else if (acSplsh.status.equals("fb")) {
            // Here ads_inter serves as the placement id, while the AdMob branch above uses it as
            // the ad unit id.
            interstitialFb = new InterstitialAd(getApplicationContext(), acSplsh.ads_inter);
            interstitialFb.setAdListener(new InterstitialAdExtendedListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    openMovie();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    openMovie();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // The fb listener follows the same pattern as AdMob: show on load, then
                    // openMovie on dismiss or on error.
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
            // No network is named, so the movie opens at once.
            openMovie();
        }
    }

    /**
     * Opens the detail screen with the same extras and closes this one.
     */
    private void openMovie() {
        Intent intent = new Intent(this, acSingMov.class);
        // putExtras(Intent) copies every extra of the intent that started this screen, so
        // acSingMov gets the same "Id" and other keys.
        intent.putExtras(getIntent());
        startActivity(intent);
        // finish removes this screen, so going back from the movie does not land on an empty ad
        // screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Only the "fb" branch sets interstitialFb; in the other branches it stays null and the
        // check skips destroy.
        if (interstitialFb != null) {
            interstitialFb.destroy();
        }
        super.onDestroy();
    }
}

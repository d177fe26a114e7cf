// Stand-in for Meta's Audience Network SDK (ad service, not rebuilt). No ad is fetched: a load
// with a placement id reports itself loaded, one without reports an error, and a shown ad reports
// itself displayed and dismissed, each on the main thread as the real SDK does.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialAdExtendedListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId == null ? "" : placementId;
    }

    public void setAdListener(InterstitialAdExtendedListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final Ad ad = this;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (placementId.isEmpty()) {
                    listener.onError(ad, new AdError(1002, "No placement id"));
                } else {
                    listener.onAdLoaded(ad);
                }
            }
        });
    }

    public boolean show() {
        final Ad ad = this;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialDisplayed(ad);
                    listener.onInterstitialDismissed(ad);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}

// Stand-in for Meta's Audience Network SDK (ad service, not rebuilt): no ad is fetched. A banner
// loaded with a placement id keeps a slot of its 50dp height and stays empty; any other banner
// takes no room.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private final String placementId;
    private boolean loaded;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId == null ? "" : placementId;
    }

    public void loadAd() {
        loaded = !placementId.isEmpty();
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int slot = Math.round(50 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(loaded ? MeasureSpec.getSize(widthMeasureSpec) : 0, loaded ? slot : 0);
    }
}

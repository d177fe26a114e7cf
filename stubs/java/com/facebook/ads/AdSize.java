// Stand-in for Meta's Audience Network SDK (ad service, not rebuilt): banner sizes.
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}

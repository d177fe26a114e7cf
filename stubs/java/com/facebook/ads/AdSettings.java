// Stand-in for Meta's Audience Network SDK (ad service, not rebuilt): test devices change nothing.
package com.facebook.ads;

public final class AdSettings {

    private AdSettings() {
    }

    public static void addTestDevice(String deviceIdHash) {
    }
}

// Stand-in for Meta's Audience Network SDK (ad service, not rebuilt): any ad.
package com.facebook.ads;

public interface Ad {
}

/* Stand-in for Google Mobile Ads (an ad service, not rebuilt here): AdSize. */
package com.google.android.gms.ads;

public final class AdSize {

    /**
     * The screen's width, and a height that suits it.
     */
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}

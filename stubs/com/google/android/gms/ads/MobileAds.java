/* Stand-in for Google Mobile Ads (an ad service, not rebuilt here): MobileAds. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    /**
     * Only logs the app id that the ads would start with.
     */
    public static void initialize(Context context, String applicationCode) {
        Log.i("MobileAds", "initialize: " + applicationCode);
    }

    private MobileAds() {
    }
}

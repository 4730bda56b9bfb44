/*
 * App-specific AdMob settings on top of the library class: it registers test device ids, fixes the
 * banner size, and resolves the app id and the banner and interstitial unit ids from string
 * resources. Each resolver tries the app's own resource first and falls back to a default one,
 * accepting only a value that matches the expected id format.
 */
package app.ads;

import android.content.Context;

import app.R;

import com.google.android.gms.ads.AdSize;

import bratania.android.underdogs.NonNull;
import bratania.android.underdogs.Nullable;

public final class AdMob extends bratania.android.ads.AdMob {

    /**
     * Evaluated once, when the class loads.
     */
    public static final boolean SUPPORTED = bratania.android.ads.AdMob.isSupported();

    static {
        TEST_DEVICE_IDS.add("95B151256D2B4AA31254B971BF88F9E1");
        TEST_DEVICE_IDS.add("9833C357FC1F3B9B4AF12AC7BB448810");
        TEST_DEVICE_IDS.add("67BAA959FEA05345B9B3523AA1CDBE78");
    }

    @NonNull
    public static final AdSize BANNER_AD_SIZE = AdSize.SMART_BANNER;

    @SuppressWarnings("ConstantConditions")
    @Nullable
    public static String getAppId(@NonNull Context context) {
        // Test devices always get the sample id, whatever the resources say.
        if (!isTestDevice(context)) {
            int r[] = new int[] {
                    R.string.google__ad_mob__app_id,
                            R.string.google__ad_mob__default__app_id,
            };
            for (int id : r) {
                String appId = context.getString(id);
                // The app id has a tilde between its numeric parts, so ca-app-pub-123~456 matches,
                // while a blank or placeholder string fails and the next resource is tried.
                if (appId != null && appId.matches("^ca-app-pub-[0-9]+~[0-9]+$"))
                    return appId;
            }
            return null;
        } else {
            /* Google's sample app id, for test devices */
            return "ca-app-pub-3940256099942544~3347511713";
        }
    }//getAppId()

    @SuppressWarnings("ConstantConditions")
    @Nullable
    public static String getBannerAdUnitId(Context context) {
        int r[] = new int[] {
                R.string.google__ad_mob__banner_ad_unit_id,
                        R.string.google__ad_mob__default__banner_ad_unit_id,
        };
        for (int id : r) {
            String unitId = context.getString(id);
            // Unit ids use a slash instead, as in ca-app-pub-123/456; with no match in either
            // resource the method returns null.
            if (unitId != null && unitId.matches("^ca-app-pub-[0-9]+/[0-9]+$"))
                return unitId;
        }
        return null;
    }

    @SuppressWarnings("ConstantConditions")
    @Nullable
    public static String getInterstitialAdUnitId(Context context) {
        int r[] = new int[] {
                R.string.google__ad_mob__interstitial_ad_unit_id,
                        R.string.google__ad_mob__default__interstitial_ad_unit_id,
        };
        for (int id : r) {
            String unitId = context.getString(id);
            if (unitId != null && unitId.matches("^ca-app-pub-[0-9]+/[0-9]+$"))
                return unitId;
        }
        return null;
    }

    private AdMob() {
    }
}

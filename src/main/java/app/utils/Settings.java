/*
 * Keeps interstitial ad counters in the same default preferences that AppSettings uses. Each
 * counter is an int that starts at zero and goes up by one per increment call.
 */
package app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import bratania.android.underdogs.NonNull;

/**
 * Counters kept in the default {@link SharedPreferences}.
 */
public final class Settings {

    /**
     * How many actions led up to an interstitial, and how many interstitials were shown.
     */
    public static final class Ads {

        /**
         * AdsTest reads the show count under this key to check how many interstitials were shown.
         */
        public static final String KEY_INTERSTITIAL_AD_PRE_ACTION_COUNT = "ads__interstitial_ad_pre_action_count";
        public static final String KEY_INTERSTITIAL_AD_SHOW_COUNT = "ads__interstitial_ad_show_count";

        /**
         * @return the new count.
         */
        public static int incrementInterstitialAdPreActionCount(@NonNull Context context) {
            return increment(context, KEY_INTERSTITIAL_AD_PRE_ACTION_COUNT);
        }

        public static void incrementInterstitialAdShowCount(@NonNull Context context) {
            increment(context, KEY_INTERSTITIAL_AD_SHOW_COUNT);
        }

        private static int increment(@NonNull Context context, @NonNull String key) {
            final SharedPreferences preferences = AppSettings.preferences(context);
            // A missing key reads as 0, so the first call stores and returns 1 and the second call
            // stores and returns 2.
            final int count = preferences.getInt(key, 0) + 1;
            preferences.edit().putInt(key, count).apply();
            return count;
        }

        private Ads() {
        }
    }

    private Settings() {
    }
}

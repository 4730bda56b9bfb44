/*
 * Starts the app process: it initialises the mobile ads SDK once AdMob is supported and an app id
 * resolves, and it builds tagged loggers.
 */
package app;

import android.app.Application;
import android.text.TextUtils;

import app.ads.AdMob;

import com.google.android.gms.ads.MobileAds;

import bratania.android.go.Go;
import bratania.android.underdogs.NonNull;
import bratania.android.underdogs.Nullable;

public final class App extends Application {

    @NonNull
    public static Go newGo(@Nullable String subTag) {
        return new Go(BuildConfig.TAG, subTag);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // An empty or null id skips initialisation entirely.
        if (AdMob.SUPPORTED && !TextUtils.isEmpty(AdMob.getAppId(this)))
            MobileAds.initialize(getApplicationContext(), AdMob.getAppId(this));
    }
}

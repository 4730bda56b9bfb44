/*
 * Base for screens that show interstitial ads. onCreate builds and preloads one interstitial when
 * AdMob is supported and a unit id resolves, and it adds the ads fragment on first creation if the
 * layout has its container. The lifecycle callbacks keep a visible flag, and showInterstitialAd
 * shows a loaded ad only while visible, stashing an optional PendingIntent in the activity's
 * intent. When the ad closes, the listener preloads the next ad, fires and removes that
 * PendingIntent, then calls the onInterstitialAdClosed hook.
 */
package app.activities;

import android.app.PendingIntent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import app.App;
import app.BuildConfig;
import app.R;
import app.ads.AdMob;
import app.fragments.AdsFragment;
import app.utils.Settings;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import bratania.android.go.Go;
import bratania.android.underdogs.Nullable;
import bratania.android.underdogs.Param;
import bratania.android.wls.ToastsService;

public abstract class BaseAdsActivity extends BaseActivity {

    private static final String CLASSNAME = BaseAdsActivity.class.getName();

    @Param(dataTypes = PendingIntent.class, type = Param.Type.IN_OUT)
    private static final String EXTRA_PENDING_INTENT = CLASSNAME + ".PENDING_INTENT";

    private final Go go = App.newGo("BaseAdsActivity");
    private InterstitialAd adMobInterstitialAd;
    /**
     * True between onStart/onResume and onPause/onStop; showInterstitialAd checks it so an ad is
     * not shown over a hidden screen.
     */
    private boolean visible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* ADMOB INTERSTITIAL ADS */
        final String ADMOB_INTERSTITIAL_AD_UNIT_ID = AdMob.getInterstitialAdUnitId(this);
        if (AdMob.SUPPORTED && !TextUtils.isEmpty(ADMOB_INTERSTITIAL_AD_UNIT_ID)) {
            adMobInterstitialAd = new InterstitialAd(this);
            adMobInterstitialAd.setAdUnitId(ADMOB_INTERSTITIAL_AD_UNIT_ID);
            adMobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.d(BuildConfig.TAG, CLASSNAME + " >> AdMob interstitial ad >> onAdFailedToLoad() >> " + errorCode);
                }

                @Override
                public void onAdLoaded() {
                    Log.d(BuildConfig.TAG, CLASSNAME + " >> AdMob interstitial ad >> onAdLoaded()");
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();

                    // Counted when the ad actually opens, not when show() is called.
                    Settings.Ads.incrementInterstitialAdShowCount(getContext());

                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    // Preloads the next ad so a later showInterstitialAd call can succeed; skipped
                    // once the activity is finishing.
                    if (!isFinishing() && adMobInterstitialAd != null)
                        adMobInterstitialAd.loadAd(AdMob.newAdRequest());

                    PendingIntent pendingIntent = getIntent().getParcelableExtra(EXTRA_PENDING_INTENT);
                    // Removing the extra makes the PendingIntent fire at most once per shown ad.
                    getIntent().removeExtra(EXTRA_PENDING_INTENT);

                    if (pendingIntent != null) {
                        try {
                            pendingIntent.send();
                        } catch (Throwable t) {
                            Log.e(BuildConfig.TAG, t.getMessage(), t);
                            ToastsService.toastShort(getContext(), R.string.text__unknown_error_try_again);
                        }
                    }

                    onInterstitialAdClosed();
                }
            });
            adMobInterstitialAd.loadAd(AdMob.newAdRequest());
        }

        // Only on first creation: after a restore the fragment manager re-adds the existing
        // AdsFragment, so adding it again would duplicate it.
        if (savedInstanceState == null && findViewById(R.id.fragment__ads__container) != null) {
            go.d("#onCreate() >> Building AdsFragment for R.layout#fragment__ads__container...");
            getSupportFragmentManager().beginTransaction().add(R.id.fragment__ads__container, new AdsFragment()).commit();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        visible = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        visible = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        visible = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        visible = false;
    }

    @Override
    protected void onDestroy() {
        showInterstitialAd(null);
        adMobInterstitialAd = null;
        super.onDestroy();
    }

    /**
     * True only when an ad object exists and has finished loading; subclasses poll this before
     * showing.
     */
    protected boolean isInterstitialAdLoaded() {
        return adMobInterstitialAd != null && adMobInterstitialAd.isLoaded();
    }

    /**
     * @param pendingIntent
     * @return {@code false} if there's no available ad, so nobody has to wait
     *         to be called.
     */
    public boolean showInterstitialAd(@Nullable PendingIntent pendingIntent) {

        /* ADMOB */
        if (visible && adMobInterstitialAd != null && adMobInterstitialAd.isLoaded()) {
            // The PendingIntent, possibly null, is read back in onAdClosed; storing null replaces
            // any earlier one.
            getIntent().putExtra(EXTRA_PENDING_INTENT, pendingIntent);
            adMobInterstitialAd.show();
            return true;
        }

        return false;
    }

    /**
     * Called if an interstitial ad is closed. Only called from AdMob at the
     * moment.
     */
    protected void onInterstitialAdClosed() {}

}

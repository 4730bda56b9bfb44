/*
 * Splash screen that either goes straight to the main screen or waits for an interstitial ad. When
 * the resource flag enables ads, a handler polls every 250 ms: once the ad loads it is shown, and
 * the main screen opens after it closes; past the maximum loading time the main screen opens
 * without an ad. Back or destroy clears the handler so no pending poll runs afterwards.
 */
package app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.R;

import java.util.concurrent.atomic.AtomicReference;

public final class SplashActivity extends BaseAdsActivity {

    private static final String CLASSNAME = SplashActivity.class.getName();

    /**
     * Shared between the poll and destroyHandler; getAndSet(null) there stops the poll from
     * rescheduling itself.
     */
    private final AtomicReference<Handler> handler = new AtomicReference<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        assignIntentBuilder()
                .setUseToolbarAsActionBar(false)
                .setLayoutId(R.layout.activity__splash);
        super.onCreate(savedInstanceState);

        final boolean SHOW_INTERSTITIAL_ADS = getResources().getBoolean(
                R.bool.activity__splash__show_interstitial_ads);

        if (SHOW_INTERSTITIAL_ADS) {
            final long startTime = System.currentTimeMillis();
            handler.set(new Handler());
            handler.get().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) return;
                    // For example, with a limit of 3000 ms the poll at about 3000 ms gives up even
                    // if an ad has just loaded.
                    if (System.currentTimeMillis() - startTime >= getResources().getInteger(
                            R.integer.activity__splash__interstitial_ads__max_loading_time)) {
                        startMainActivityAndFinish();
                    } else if (isInterstitialAdLoaded()) {
                        // showInterstitialAd can still return false while the screen is not
                        // visible; the ad is then skipped.
                        if (showInterstitialAd(null)) {
                            finish();
                        } else {
                            startMainActivityAndFinish();
                        }
                    } else {
                        Handler h = handler.get();
                        if (!isFinishing() && h != null)
                            h.postDelayed(this, 250);
                    }
                }
            }, 250);
        } else {
            startMainActivityAndFinish();
        }
    }

    @Override
    public void onBackPressed() {
        destroyHandler();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        destroyHandler();
        super.onDestroy();
    }

    @Override
    protected void onInterstitialAdClosed() {
        super.onInterstitialAdClosed();
        startMainActivityAndFinish();
    }

    private void destroyHandler() {
        Handler h = handler.getAndSet(null);
        if (h != null) h.removeCallbacksAndMessages(null);
    }

    private void startMainActivityAndFinish() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}

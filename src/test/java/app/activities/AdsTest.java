/*
 * Checks the ads. It covers which ids AdMob resolves from string resources, and how SplashActivity
 * waits for and shows an interstitial before opening MainActivity. It also checks that
 * MainActivity keeps exactly one banner fragment across recreation, and when showInterstitialAd
 * succeeds. Shown interstitials are counted through the Settings.Ads show count in the
 * preferences. String resources are replaced by wrapping the app context.
 */
package app.activities;

import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.provider.Settings.Secure;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import app.AppTestCase;
import app.R;
import app.ads.AdMob;
import app.fragments.AdsFragment;
import app.utils.Settings;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start's ads, the splash screen, the banner and the interstitials.
 */
public class AdsTest extends AppTestCase {

    /**
     * The app id expected in the MobileAds initialize log, and the one returned for a listed test
     * device when no configured id fits.
     */
    private static final String SAMPLE_APP_ID = "ca-app-pub-3940256099942544~3347511713";

    private int showCount() {
        return prefs().getInt(Settings.Ads.KEY_INTERSTITIAL_AD_SHOW_COUNT, 0);
    }

    /**
     * The app's context, with these values for the string resources (others: "none").
     */
    private Context withStrings(final Map<Integer, String> strings) {
        final Resources resources = app.getResources();
        @SuppressWarnings("deprecation")
        final Resources changed = new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()) {
            @Override
            public CharSequence getText(int id) {
                return strings.containsKey(id) ? strings.get(id) : "none";
            }
        };
        // Only getResources is redirected; every other call goes to the app.
        return new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return changed;
            }
        };
    }

    @Test
    public void appInitializesAdsWithTheResolvedAppId() {
        // ShadowLog keeps the logs written since the application started, so the initialize
        // message from app setup can be found here.
        assertTrue(ShadowLog.getLogsForTag("MobileAds").stream().anyMatch(log -> log.msg.equals("initialize: " + SAMPLE_APP_ID)));
    }

    @Test
    public void adIdsAreTheFirstThatMatchTheirFormat() {
        final Map<Integer, String> ids = new HashMap<>();
        ids.put(R.string.google__ad_mob__app_id, "ca-app-pub-1/2");
        ids.put(R.string.google__ad_mob__default__app_id, "ca-app-pub-1~2");
        ids.put(R.string.google__ad_mob__banner_ad_unit_id, "ca-app-pub-3/4");
        ids.put(R.string.google__ad_mob__default__banner_ad_unit_id, "ca-app-pub-5/6");
        ids.put(R.string.google__ad_mob__interstitial_ad_unit_id, "ca-app-pub-3~4");
        final Context context = withStrings(ids);
        // The test expects an app id to contain ~ and a unit id to contain /. So the configured
        // app id is passed over for the default one, and the interstitial's only value does not
        // fit, which gives null.
        assertEquals("ca-app-pub-1~2", AdMob.getAppId(context));
        assertEquals("ca-app-pub-3/4", AdMob.getBannerAdUnitId(context));
        assertNull(AdMob.getInterstitialAdUnitId(context));

        final Context none = withStrings(new HashMap<>());
        assertNull(AdMob.getAppId(none));
        // With no fitting id, the sample app id is returned only once the device's ANDROID_ID
        // matches an entry in TEST_DEVICE_IDS. The finally removes that entry so other tests see
        // the shared static set unchanged.
        Secure.putString(app.getContentResolver(), Secure.ANDROID_ID, "0123456789abcdef");
        AdMob.TEST_DEVICE_IDS.add("40B8C296D7CB3D7A17B77AB9F3AFAEAE");
        try {
            assertEquals(SAMPLE_APP_ID, AdMob.getAppId(none));
        } finally {
            AdMob.TEST_DEVICE_IDS.remove("40B8C296D7CB3D7A17B77AB9F3AFAEAE");
        }
    }

    @Test
    public void splashShowsTheLoadedInterstitialThenOpensMain() {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 250 ms of looper time lets the loaded interstitial show and close; that counts one show
        // and finishes the splash.
        idleFor(250);
        assertEquals(1, showCount());
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashOpensMainWhenTheWaitIsOver() throws Exception {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Sleeps in real time for the configured maximum loading time, so the wait runs out before
        // any interstitial is shown.
        Thread.sleep(app.getResources().getInteger(R.integer.activity__splash__interstitial_ads__max_loading_time));
        idleFor(250);
        assertEquals(0, showCount());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnTheSplashStopsTheWait() {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.onBackPressed();
        // Pressing back ends the wait: even after 5 s of looper time, nothing was shown and no
        // activity was started.
        idleFor(5000);
        assertEquals(0, showCount());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void mainShowsOneBannerAlsoAfterARestore() {
        final ActivityController<MainActivity> main = startMain();
        // Recreation restores the fragments, and the test expects one AdsFragment and a single
        // AdView child, with no second banner added on top of the restored one.
        main.recreate();
        int banners = 0;
        for (Fragment fragment : main.get().getSupportFragmentManager().getFragments())
            if (fragment.getClass() == AdsFragment.class)
                banners++;
        assertEquals(1, banners);
        final ViewGroup container = main.get().findViewById(R.id.fragment__ads__container);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
    }

    @Test
    public void interstitialShowsOnlyWhileVisibleAndSendsItsPendingIntentOnce() {
        final ActivityController<MainActivity> main = startMain();
        final int shown = showCount();
        main.pause();
        // While the activity is paused, the call must return false and leave the show count
        // unchanged.
        assertFalse(main.get().showInterstitialAd(null));
        main.resume();

        final PendingIntent closed = PendingIntent.getActivity(app, 0, new Intent("app.test.AD_CLOSED"), PendingIntent.FLAG_IMMUTABLE);
        assertTrue(main.get().showInterstitialAd(closed));
        // Once the ad closes, its PendingIntent is sent exactly once, so the next started activity
        // carries its action. A later show with null starts nothing.
        idle();
        assertEquals(shown + 1, showCount());
        assertEquals("app.test.AD_CLOSED", shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(main.get().showInterstitialAd(null));
        idle();
        assertEquals(shown + 2, showCount());
        assertNull(shadowOf(app).getNextStartedActivity());

        closed.cancel();
        // A cancelled PendingIntent cannot be sent, and the test expects that to surface as the
        // unknown-error toast.
        assertTrue(main.get().showInterstitialAd(closed));
        idle();
        assertEquals(app.getString(R.string.text__unknown_error_try_again), ShadowToast.getTextOfLatestToast());
    }
}

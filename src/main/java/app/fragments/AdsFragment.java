/*
 * Builds the fragment's view as a banner AdView, or returns no view at all when ads are
 * unsupported or the banner ad unit id resolves to null or an empty string.
 */
package app.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AdMob;

import com.google.android.gms.ads.AdView;

import bratania.android.underdogs.Nullable;

/**
 * A fragment whose view is the AdMob banner; none when no banner ad unit id resolves.
 */
public class AdsFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The id is looked up before the support check, so the lookup always runs even when
        // AdMob.SUPPORTED is false.
        final String adUnitId = AdMob.getBannerAdUnitId(getContext());
        if (!AdMob.SUPPORTED || TextUtils.isEmpty(adUnitId))
            return null;

        final AdView adView = new AdView(getContext());
        adView.setAdSize(AdMob.BANNER_AD_SIZE);
        adView.setAdUnitId(adUnitId);
        adView.loadAd(AdMob.newAdRequest());
        return adView;
    }
}

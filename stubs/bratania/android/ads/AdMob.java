/* Stand-in for the maker's library bratania.android.ads (its code can't be had): AdMob utilities. */
package bratania.android.ads;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.google.android.gms.ads.AdRequest;

import bratania.android.underdogs.NonNull;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.LinkedHashSet;
import java.util.Set;

public class AdMob {

    /**
     * AdMob test ids of the devices that get test ads: the upper-case hex MD5 of their ANDROID_ID.
     */
    public static final Set<String> TEST_DEVICE_IDS = new LinkedHashSet<>();

    /**
     * Google Mobile Ads runs from API 14 on.
     */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public static boolean isTestDevice(@NonNull Context context) {
        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null)
            return false;
        try {
            final byte[] md5 = MessageDigest.getInstance("MD5").digest(androidId.getBytes("UTF-8"));
            return TEST_DEVICE_IDS.contains(String.format("%032X", new BigInteger(1, md5)));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * @return a request that names the test devices.
     */
    @NonNull
    public static AdRequest newAdRequest() {
        final AdRequest.Builder builder = new AdRequest.Builder();
        for (final String id : TEST_DEVICE_IDS)
            builder.addTestDevice(id);
        return builder.build();
    }

    protected AdMob() {
    }
}

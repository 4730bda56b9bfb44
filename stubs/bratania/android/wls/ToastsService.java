/* Stand-in for the maker's library bratania.android.wls (its code can't be had): ToastsService. */
package bratania.android.wls;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import bratania.android.underdogs.NonNull;

public final class ToastsService {

    /**
     * Shows a short toast on the main thread, from any thread.
     */
    public static void toastShort(@NonNull final Context context, final int resId) {
        final Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper())
            show.run();
        else
            new Handler(Looper.getMainLooper()).post(show);
    }

    private ToastsService() {
    }
}

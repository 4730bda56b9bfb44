/* Stand-in for the maker's library bratania.android.res (its code can't be had): resource utilities. */
package bratania.android.res;

import android.content.Context;
import android.text.Html;

import bratania.android.underdogs.NonNull;

public final class Ru {

    /**
     * @return the string resource rendered from HTML.
     */
    @SuppressWarnings("deprecation")
    @NonNull
    public static CharSequence fromHtml(@NonNull Context context, int resId) {
        return Html.fromHtml(context.getString(resId));
    }

    private Ru() {
    }
}

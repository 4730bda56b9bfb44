/* Stand-in for the maker's library bratania.android.fad7 (its code can't be had): view utilities. */
package bratania.android.fad7.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import bratania.android.underdogs.NonNull;
import bratania.android.underdogs.Nullable;

public final class Views {

    /**
     * @return the view with that id, typed to the caller.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public static <T extends View> T findById(@NonNull View view, int id) {
        return (T) view.findViewById(id);
    }

    public static void hideSoftInput(@NonNull Context context, @NonNull View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private Views() {
    }
}

/* Stand-in for the maker's library bratania.android.simpleprovider (its code can't be had): Strings. */
package bratania.android.simpleprovider.utils;

import bratania.android.underdogs.Nullable;

public final class Strings {

    /**
     * @return null for null, else the text, trimmed when asked.
     */
    @Nullable
    public static String toString(@Nullable CharSequence s, boolean trim) {
        if (s == null)
            return null;
        return trim ? s.toString().trim() : s.toString();
    }

    private Strings() {
    }
}

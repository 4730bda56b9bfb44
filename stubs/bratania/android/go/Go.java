/* Stand-in for the maker's library bratania.android.go (its code can't be had): a logger. */
package bratania.android.go;

import android.util.Log;

import bratania.android.underdogs.NonNull;
import bratania.android.underdogs.Nullable;

/**
 * Logs through {@link Log} under a tag, each line led by the sub-tag.
 */
public class Go {

    @NonNull
    private final String tag;
    @NonNull
    private final String prefix;

    public Go(@NonNull String tag, @Nullable String subTag) {
        this.tag = tag;
        this.prefix = subTag == null ? "" : subTag + " >> ";
    }

    public void d(@Nullable String msg) {
        Log.d(tag, prefix + msg);
    }

    public void e(@NonNull Throwable t) {
        Log.e(tag, prefix + t.getMessage(), t);
    }
}

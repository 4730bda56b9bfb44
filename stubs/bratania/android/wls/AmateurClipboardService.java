/* Stand-in for the maker's library bratania.android.wls (its code can't be had): AmateurClipboardService. */
package bratania.android.wls;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import bratania.android.underdogs.NonNull;
import bratania.android.underdogs.Nullable;

public final class AmateurClipboardService {

    /**
     * Puts a text on the system clipboard.
     */
    public static final class IntentBuilder {

        @NonNull
        private final Context context;
        @Nullable
        private CharSequence text;

        public IntentBuilder(@NonNull Context context) {
            this.context = context;
        }

        @NonNull
        public IntentBuilder setText(@Nullable CharSequence text) {
            this.text = text;
            return this;
        }

        public void start() {
            ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    private AmateurClipboardService() {
    }
}

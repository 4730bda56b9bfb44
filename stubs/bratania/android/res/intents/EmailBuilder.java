/* Stand-in for the maker's library bratania.android.res (its code can't be had): EmailBuilder. */
package bratania.android.res.intents;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import bratania.android.underdogs.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Opens an email composer addressed to the recipients.
 */
public class EmailBuilder {

    @NonNull
    private final Context context;
    private final List<String> recipients = new ArrayList<>();

    public EmailBuilder(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    public EmailBuilder addRecipients(@NonNull String... recipients) {
        this.recipients.addAll(Arrays.asList(recipients));
        return this;
    }

    public void start() {
        context.startActivity(new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + TextUtils.join(",", recipients))));
    }
}

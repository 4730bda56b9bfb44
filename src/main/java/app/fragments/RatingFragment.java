/*
 * Shows a rating dialog built on Fad7. Its button events arrive as messages on the fragment's own
 * Messenger, which the base class finds through the static ITSELF provider that the constructor
 * registers. A message with code -3 opens a view intent for the app's store page. When no activity
 * can handle that intent, the error is logged and a short toast is shown.
 */
package app.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

import app.BuildConfig;
import app.R;

import bratania.android.fad7.Fad7;
import bratania.android.fad7.Fad7Handler;
import bratania.android.fad7.MessengerProvider;
import bratania.android.wls.ToastsService;

/**
 * Asks the user to rate the app; its positive button opens the app's store page.
 */
public final class RatingFragment extends Fad7 {

    /**
     * Hands each dialog's events to that dialog's own {@link #messenger}.
     */
    private static final MessengerProvider<Fad7> ITSELF = new MessengerProvider<Fad7>() {
        @Override
        public Messenger getMessenger(Fad7 dialogFragment) {
            // The cast holds because ITSELF is private and is handed to the superclass only by
            // this class's constructor.
            return ((RatingFragment) dialogFragment).messenger;
        }
    };

    private final Messenger messenger = new Messenger(new Fad7Handler() {
        @Override
        public void handleMessage(Fad7 fad7, int taskId, Message msg) {
            super.handleMessage(fad7, taskId, msg);
            // Other message codes are left to the base handler called just above.
            if (msg.what == -3) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID)));
                } catch (ActivityNotFoundException e) {
                    Log.e(BuildConfig.TAG, e.getMessage(), e);
                    ToastsService.toastShort(getContext(), R.string.text__unknown_error_try_again);
                }
            }
        }
    });

    public RatingFragment() {
        // ITSELF is the only provider passed, so every dialog event for this instance goes to its
        // own messenger.
        super(0, new MessengerProvider[]{ITSELF});
        setTitle(R.string.rate_us)
                .setMessage(R.string.text__rate_us)
                .setPositiveButton(R.string.rate_us)
                .setNegativeButton(android.R.string.cancel);
    }
}

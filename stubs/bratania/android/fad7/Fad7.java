/* Stand-in for the maker's library bratania.android.fad7 (its code can't be had): the dialog fragment Fad7. */
package bratania.android.fad7;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import bratania.android.underdogs.NonNull;
import bratania.android.underdogs.Nullable;

/**
 * An AlertDialog set up by chained setters kept in its arguments. Each event goes as a Message,
 * carrying this dialog ({@code obj}) and its task id ({@code arg1}), to the Messenger that each
 * provider gives: the positive button {@code what = -3}, the negative button {@code what = -1}, a
 * single-choice click the given message (the index kept under
 * {@link #EXTRA_SINGLE_CHOICE_ITEMS_CHECKED_ITEM}), a dismiss the given dismiss message. With no
 * providers given, no one is told.
 */
public class Fad7 extends DialogFragment {

    private static final String CLASSNAME = Fad7.class.getName();

    public static final String EXTRA_SINGLE_CHOICE_ITEMS_CHECKED_ITEM = CLASSNAME + ".SINGLE_CHOICE_ITEMS_CHECKED_ITEM";

    private static final String EXTRA_TASK_ID = CLASSNAME + ".TASK_ID";
    private static final String EXTRA_TITLE = CLASSNAME + ".TITLE";
    private static final String EXTRA_MESSAGE = CLASSNAME + ".MESSAGE";
    private static final String EXTRA_MESSAGE_ID = CLASSNAME + ".MESSAGE_ID";
    private static final String EXTRA_POSITIVE_BUTTON = CLASSNAME + ".POSITIVE_BUTTON";
    private static final String EXTRA_NEGATIVE_BUTTON = CLASSNAME + ".NEGATIVE_BUTTON";
    private static final String EXTRA_SINGLE_CHOICE_ITEMS = CLASSNAME + ".SINGLE_CHOICE_ITEMS";
    private static final String EXTRA_SINGLE_CHOICE_ITEMS_MESSAGE = CLASSNAME + ".SINGLE_CHOICE_ITEMS_MESSAGE";
    private static final String EXTRA_ON_DISMISS_MESSAGE = CLASSNAME + ".ON_DISMISS_MESSAGE";

    @Nullable
    private final MessengerProvider[] messengerProviders;

    public Fad7() {
        this(0, null);
    }

    public Fad7(int taskId, @Nullable MessengerProvider[] messengerProviders) {
        final Bundle args = new Bundle();
        args.putInt(EXTRA_TASK_ID, taskId);
        setArguments(args);
        this.messengerProviders = messengerProviders;
    }

    @NonNull
    public Fad7 setTitle(int resId) {
        getArguments().putInt(EXTRA_TITLE, resId);
        return this;
    }

    @NonNull
    public Fad7 setMessage(int resId) {
        getArguments().putInt(EXTRA_MESSAGE_ID, resId);
        return this;
    }

    @NonNull
    public Fad7 setMessage(@Nullable CharSequence message) {
        getArguments().putCharSequence(EXTRA_MESSAGE, message);
        return this;
    }

    @NonNull
    public Fad7 setPositiveButton(int resId) {
        getArguments().putInt(EXTRA_POSITIVE_BUTTON, resId);
        return this;
    }

    @NonNull
    public Fad7 setNegativeButton(int resId) {
        getArguments().putInt(EXTRA_NEGATIVE_BUTTON, resId);
        return this;
    }

    @NonNull
    public Fad7 setCancellable(boolean cancellable) {
        setCancelable(cancellable);
        return this;
    }

    @NonNull
    public Fad7 setSingleChoiceItems(@NonNull CharSequence[] items, int checkedItem, @NonNull Message msg) {
        getArguments().putCharSequenceArray(EXTRA_SINGLE_CHOICE_ITEMS, items);
        getArguments().putInt(EXTRA_SINGLE_CHOICE_ITEMS_CHECKED_ITEM, checkedItem);
        getArguments().putParcelable(EXTRA_SINGLE_CHOICE_ITEMS_MESSAGE, msg);
        return this;
    }

    @NonNull
    public Fad7 setOnDismissListener(@NonNull Message msg) {
        getArguments().putParcelable(EXTRA_ON_DISMISS_MESSAGE, msg);
        return this;
    }

    @NonNull
    public Fad7 show(@NonNull FragmentManager manager) {
        show(manager, getClass().getName());
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (args.containsKey(EXTRA_TITLE))
            builder.setTitle(args.getInt(EXTRA_TITLE));
        if (args.containsKey(EXTRA_MESSAGE_ID))
            builder.setMessage(args.getInt(EXTRA_MESSAGE_ID));
        if (args.containsKey(EXTRA_MESSAGE))
            builder.setMessage(args.getCharSequence(EXTRA_MESSAGE));
        if (args.containsKey(EXTRA_SINGLE_CHOICE_ITEMS))
            builder.setSingleChoiceItems(args.getCharSequenceArray(EXTRA_SINGLE_CHOICE_ITEMS),
                    args.getInt(EXTRA_SINGLE_CHOICE_ITEMS_CHECKED_ITEM), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            args.putInt(EXTRA_SINGLE_CHOICE_ITEMS_CHECKED_ITEM, which);
                            send((Message) args.getParcelable(EXTRA_SINGLE_CHOICE_ITEMS_MESSAGE));
                        }
                    });
        if (args.containsKey(EXTRA_POSITIVE_BUTTON))
            builder.setPositiveButton(args.getInt(EXTRA_POSITIVE_BUTTON), sender(-3));
        if (args.containsKey(EXTRA_NEGATIVE_BUTTON))
            builder.setNegativeButton(args.getInt(EXTRA_NEGATIVE_BUTTON), sender(-1));
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        final Message msg = getArguments().getParcelable(EXTRA_ON_DISMISS_MESSAGE);
        if (msg != null)
            send(msg);
    }

    @NonNull
    private DialogInterface.OnClickListener sender(final int what) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                send(Message.obtain(null, what));
            }
        };
    }

    @SuppressWarnings("unchecked")
    private void send(@NonNull Message template) {
        if (messengerProviders == null)
            return;
        for (final MessengerProvider provider : messengerProviders) {
            final Messenger messenger = provider.getMessenger(this);
            if (messenger == null)
                continue;
            final Message msg = Message.obtain(template);
            msg.obj = this;
            msg.arg1 = getArguments().getInt(EXTRA_TASK_ID);
            try {
                messenger.send(msg);
            } catch (RemoteException e) {
                Log.e(CLASSNAME, e.getMessage(), e);
            }
        }
    }
}

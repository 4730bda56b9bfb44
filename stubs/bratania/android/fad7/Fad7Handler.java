/* Stand-in for the maker's library bratania.android.fad7 (its code can't be had): Fad7Handler. */
package bratania.android.fad7;

import android.os.Handler;
import android.os.Message;

/**
 * Takes the messages that a {@link Fad7} sends: each carries the dialog and its task id.
 */
public class Fad7Handler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj instanceof Fad7)
            handleMessage((Fad7) msg.obj, msg.arg1, msg);
    }

    public void handleMessage(Fad7 fad7, int taskId, Message msg) {
    }
}

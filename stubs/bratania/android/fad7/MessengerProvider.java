/* Stand-in for the maker's library bratania.android.fad7 (its code can't be had): MessengerProvider. */
package bratania.android.fad7;

import android.os.Messenger;

/**
 * Gives the {@link Messenger} that takes the events of a source, such as a {@link Fad7}.
 */
public interface MessengerProvider<T> {

    Messenger getMessenger(T source);
}

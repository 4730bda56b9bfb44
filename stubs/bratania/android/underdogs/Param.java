/* Stand-in for the maker's library bratania.android.underdogs (its code can't be had): the annotation Param. */
package bratania.android.underdogs;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Documents a parameter kept under a key, such as an Intent extra: its data types and its direction.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Param {

    Class<?>[] dataTypes();

    Type type();

    enum Type {
        /**
         * Written and read back by the same owner.
         */
        IN_OUT
    }
}

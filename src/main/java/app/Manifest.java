/*
 * Declares permission name strings as constants, so code can refer to the app's custom permissions
 * without repeating the literals.
 */
package app;

public final class Manifest {

    public static final class permission {

        public static final String C2D_MESSAGE = "traductor.de.voz.idiomas.permission.C2D_MESSAGE";

        public static final String GI3_E97F0800__FE8AC018_D1FA_4683_98C9_02D777CD118B__INTERNAL_BROADCAST = "traductor.de.voz.idiomas.GI3_E97F0800__FE8AC018_D1FA_4683_98C9_02D777CD118B__INTERNAL_BROADCAST";
    }
}

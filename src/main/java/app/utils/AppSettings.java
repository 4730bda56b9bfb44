/*
 * Reads and writes the source and target language codes in the default shared preferences, falling
 * back to en and es when nothing is stored. The package-private preferences() is also what
 * GoogleTranslator and Settings use, so all of the app's settings share one preferences file.
 */
package app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import bratania.android.underdogs.NonNull;

/**
 * The languages chosen for the source and the target box, kept in the default
 * {@link SharedPreferences}.
 */
public final class AppSettings {

    private static final String KEY_SOURCE_LANGUAGE_CODE = "source_language_code";
    private static final String KEY_TARGET_LANGUAGE_CODE = "target_language_code";

    /**
     * The defaults hold until a setter first stores a value; StartTest expects en and es on a
     * fresh start.
     */
    private static final String DEFAULT_SOURCE_LANGUAGE_CODE = "en";
    private static final String DEFAULT_TARGET_LANGUAGE_CODE = "es";

    @NonNull
    public static String getSourceLanguageCode(@NonNull Context context) {
        return preferences(context).getString(KEY_SOURCE_LANGUAGE_CODE, DEFAULT_SOURCE_LANGUAGE_CODE);
    }

    public static void setSourceLanguageCode(@NonNull Context context, @NonNull String code) {
        // apply() writes to disk in the background, but later reads through the same
        // SharedPreferences object see the new value at once.
        preferences(context).edit().putString(KEY_SOURCE_LANGUAGE_CODE, code).apply();
    }

    @NonNull
    public static String getTargetLanguageCode(@NonNull Context context) {
        return preferences(context).getString(KEY_TARGET_LANGUAGE_CODE, DEFAULT_TARGET_LANGUAGE_CODE);
    }

    public static void setTargetLanguageCode(@NonNull Context context, @NonNull String code) {
        preferences(context).edit().putString(KEY_TARGET_LANGUAGE_CODE, code).apply();
    }

    /**
     * Package-private so that other app.utils classes read and write the same preferences.
     */
    @SuppressWarnings("deprecation")
    static SharedPreferences preferences(@NonNull Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private AppSettings() {
    }
}

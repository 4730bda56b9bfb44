/*
 * Sends one GET request per translation to a base address read from the preferences. The language
 * pair comes from AppSettings and is swapped when translating from target to source. The
 * translated segments of the JSON answer are joined into one string. The connection in use is kept
 * in a volatile field so that cancel(), called from another thread, can disconnect it.
 */
package app.utils;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import bratania.android.underdogs.NonNull;
import bratania.android.underdogs.Nullable;

/**
 * Translates a text with Google Translate, in the direction between the languages of
 * {@link AppSettings}.
 */
public final class GoogleTranslator {

    /**
     * The setting (in the default SharedPreferences) that holds the service's base address.
     */
    public static final String KEY_BASE_URL = "google_translator__base_url";
    public static final String DEFAULT_BASE_URL = "https://translate.googleapis.com";

    /**
     * In milliseconds: 30 seconds for connecting and 30 seconds for each read.
     */
    private static final int TIMEOUT = 30000;

    @NonNull
    private final Context context;
    /**
     * Volatile so that a cancel() running on another thread sees the connection set by
     * translate().
     */
    @Nullable
    private volatile HttpURLConnection connection;

    public GoogleTranslator(@NonNull Context context) {
        this.context = context;
    }

    /**
     * @return the translated text, empty when the answer holds none.
     * @throws IOException when the request fails or is cancelled.
     * @throws JSONException when the answer is not in Google Translate's format.
     */
    @NonNull
    public String translate(@NonNull String text, boolean isFromSourceToTarget) throws IOException, JSONException {
        final String source = AppSettings.getSourceLanguageCode(context);
        final String target = AppSettings.getTargetLanguageCode(context);
        // Example: source en, target es and isFromSourceToTarget false give sl=es&tl=en. The text
        // is URL-encoded as UTF-8, so "hello world" becomes hello+world.
        final URL url = new URL(AppSettings.preferences(context).getString(KEY_BASE_URL, DEFAULT_BASE_URL)
                + "/translate_a/single?client=gtx&dt=t"
                + "&sl=" + (isFromSourceToTarget ? source : target)
                + "&tl=" + (isFromSourceToTarget ? target : source)
                + "&q=" + URLEncoder.encode(text, "UTF-8"));
        final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Published before the blocking calls below, so that cancel() can reach the connection
        // while they wait.
        this.connection = connection;
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                throw new IOException("HTTP " + connection.getResponseCode());
            final InputStream in = connection.getInputStream();
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[4096];
            // Reads until the end of the stream, where read returns -1. It cannot return 0,
            // because the buffer is not empty.
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);

            // The answer's first element lists the translated sentences, each one's text first.
            final JSONArray sentences = new JSONArray(out.toString("UTF-8")).getJSONArray(0);
            final StringBuilder result = new StringBuilder();
            // optString adds an empty string when a segment has no first element. For example,
            // [[["hola ","hello "],["mundo","world"]]] yields "hola mundo".
            for (int i = 0; i < sentences.length(); i++)
                result.append(sentences.getJSONArray(i).optString(0));
            return result.toString();
        } finally {
            connection.disconnect();
            // Clearing the field after disconnecting means a later cancel() finds nothing and does
            // nothing.
            this.connection = null;
        }
    }

    /**
     * Aborts the request under way, if any.
     */
    public void cancel() {
        // Copied to a local so that the null check and the disconnect act on the same object, even
        // if translate() clears the field in between.
        final HttpURLConnection connection = this.connection;
        if (connection != null)
            connection.disconnect();
    }
}

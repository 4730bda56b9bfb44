/*
 * Base class for the Robolectric tests. Before each test it starts a local GoogleTranslateServer
 * and stores that server's address under GoogleTranslator's base-address key, so translations go
 * to it; after each test it stops the server. Its helpers launch MainActivity through
 * SplashActivity, advance the main looper by hand, poll for work done on background threads, and
 * read the latest dialog.
 */
package app;

import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import app.activities.MainActivity;
import app.activities.SplashActivity;
import app.utils.GoogleTranslator;

import com.sun.net.httpserver.HttpServer;

import google.translate.GoogleTranslateServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as the launcher does, with the Google Translate stand-in on 127.0.0.1 and
 * GoogleTranslator's address setting pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected Application app;
    protected HttpServer server;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The port is read back from the server rather than fixed.
        server = GoogleTranslateServer.start(0);
        setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    protected void setBaseUrl(String url) {
        // commit() writes synchronously, so the address is stored before any activity or
        // translation reads it.
        prefs().edit().putString(GoogleTranslator.KEY_BASE_URL, url).commit();
    }

    @SuppressWarnings("deprecation")
    protected SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    /**
     * SplashActivity first: its interstitial shows and closes, then MainActivity opens.
     */
    protected ActivityController<MainActivity> startMain() {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper by 250 ms so that the splash can show and close its
        // interstitial and start MainActivity. The intent it started is then used to build the
        // main activity.
        idleFor(250);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Idles the main looper until the condition holds, for work that runs on other threads.
     */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        boolean done;
        // Polls up to 1000 times with 10 ms sleeps, about ten seconds in all, idling the looper
        // each time so that posted results get delivered. done keeps the last check, so the
        // assertion fails on a timeout.
        for (int i = 0; !(done = condition.getAsBoolean()) && i < 1000; i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done);
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static CharSequence dialogMessage() {
        // Expects the latest dialog to show its text in the platform's message TextView.
        return ((TextView) latestDialog().findViewById(android.R.id.message)).getText();
    }
}

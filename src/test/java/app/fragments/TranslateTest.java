/*
 * Drives the main screen's two text boxes and two translate buttons under Robolectric, checking
 * translated text, the progress dialog's message, the error toast, repeated and cancelled clicks,
 * the interstitial counter kept in the preferences, and which actions are enabled. Most tests go
 * through click, which returns only once the latest dialog has closed, so the boxes then hold the
 * finished result.
 */
package app.fragments;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;

import app.AppTestCase;
import app.R;
import app.activities.MainActivity;
import app.utils.Settings;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Translating, the interstitial every fifth request, and the boxes.
 */
public class TranslateTest extends AppTestCase {

    private EditText source;
    private EditText target;
    private Button toTarget;
    private Button toSource;

    @Before
    public void openMain() {
        // A new main activity is started before every test, so the fields always refer to that
        // test's views.
        final MainActivity main = startMain().get();
        source = main.findViewById(R.id.edit__source);
        target = main.findViewById(R.id.edit__target);
        toTarget = main.findViewById(R.id.cmd__translate_to_target);
        toSource = main.findViewById(R.id.cmd__translate_to_source);
    }

    private void click(Button button) throws InterruptedException {
        button.performClick();
        idle();
        waitUntil(() -> !latestDialog().isShowing());
    }

    @Test
    public void translatesBothWays() throws Exception {
        source.setText("Hello big world");
        click(toTarget);
        // The message is read after the dialog closed; it is the one the request showed while it
        // ran.
        assertEquals(app.getString(R.string.text__translating), dialogMessage().toString());
        // The word big comes back unchanged, and the source box keeps its text.
        assertEquals("hola big mundo", target.getText().toString());
        assertEquals("Hello big world", source.getText().toString());

        target.setText("gracias amigo");
        click(toSource);
        assertEquals("thank friend", source.getText().toString());
        assertEquals("gracias amigo", target.getText().toString());
    }

    @Test
    public void failedRequestShowsTheErrorToast() throws Exception {
        final int closedPort;
        // Binding port 0 takes a free port, and closing the socket at the end of the try leaves
        // that port with no listener, so the request fails to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        setBaseUrl("http://127.0.0.1:" + closedPort);
        source.setText("hello");
        click(toTarget);
        assertEquals(app.getString(R.string.text__unknown_error_try_again), ShadowToast.getTextOfLatestToast());
        assertEquals("", target.getText().toString());
    }

    @Test
    public void secondClickWhileTranslatingDoesNothing() throws Exception {
        source.setText("hello");
        // The first click is not awaited, so the second lands while the first request is still
        // running; it must open no second dialog and count no second request.
        toTarget.performClick();
        click(toTarget);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(1, prefs().getInt(Settings.Ads.KEY_INTERSTITIAL_AD_PRE_ACTION_COUNT, 0));
        assertEquals("hola", target.getText().toString());
    }

    @Test
    public void cancelStopsTheTranslationAndFreesTheButton() throws Exception {
        source.setText("hello");
        // Listens on loopback with a backlog of one and never answers, so the request hangs until
        // it is cancelled.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            setBaseUrl("http://127.0.0.1:" + silent.getLocalPort());
            toTarget.performClick();
            idle();
            // accept blocks until the app has connected, so the request is in flight before the
            // negative button is pressed.
            try (Socket request = silent.accept()) {
                ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
                idle();
                assertFalse(latestDialog().isShowing());
            }
        }
        setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort());
        // The button may not be free at once after the cancel, so the click is retried until a
        // second dialog has been shown.
        waitUntil(() -> {
            toTarget.performClick();
            idle();
            return ShadowDialog.getShownDialogs().size() == 2;
        });
        waitUntil(() -> !latestDialog().isShowing());
        assertEquals("hola", target.getText().toString());
        // The cancelled request must not raise the error toast.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void everyFifthRequestShowsAnInterstitial() throws Exception {
        // Counting from the stored value means shows recorded before the loop don't matter.
        final int shown = prefs().getInt(Settings.Ads.KEY_INTERSTITIAL_AD_SHOW_COUNT, 0);
        source.setText("hello");
        for (int request = 1; request <= 10; request++) {
            click(toTarget);
            idle();
            // Integer division: requests 1 to 4 add nothing, 5 to 9 add one show, and 10 adds two.
            assertEquals(shown + request / 5, prefs().getInt(Settings.Ads.KEY_INTERSTITIAL_AD_SHOW_COUNT, 0));
        }
    }

    @Test
    public void blankBoxDisablesItsActionsAndTypingClearsTheOtherBox() {
        final Toolbar sourceToolbar = (Toolbar) source.getRootView().findViewById(R.id.toolbar__source);
        final Toolbar targetToolbar = (Toolbar) source.getRootView().findViewById(R.id.toolbar__target);
        // Spaces alone count as blank, so the translate button and the speak action both turn off.
        source.setText("   ");
        assertFalse(toTarget.isEnabled());
        assertFalse(sourceToolbar.getMenu().findItem(R.id.action__speak).isEnabled());
        source.setText("hello");
        assertTrue(toTarget.isEnabled());
        assertTrue(sourceToolbar.getMenu().findItem(R.id.action__speak).isEnabled());

        // Typing into either box empties the other, so only the filled box's translate button
        // stays enabled.
        target.setText("hola");
        assertEquals("", source.getText().toString());
        assertFalse(toTarget.isEnabled());
        assertTrue(toSource.isEnabled());
        assertTrue(targetToolbar.getMenu().findItem(R.id.action__speak).isEnabled());
        source.setText("hi");
        assertEquals("", target.getText().toString());
        assertFalse(toSource.isEnabled());
    }
}

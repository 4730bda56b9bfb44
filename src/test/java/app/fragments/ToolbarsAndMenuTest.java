/*
 * Drives the two toolbars and the options menu of MainActivity. Each test starts from a fresh main
 * screen opened through the splash. It then acts through menu items and dialogs and checks the
 * text boxes, the clipboard, the started intents and the text-to-speech shadow. Translations go to
 * the local server set up by AppTestCase. Background work is awaited by polling with waitUntil.
 */
package app.fragments;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.widget.EditText;
import android.widget.ListView;

import app.AppTestCase;
import app.R;
import app.activities.MainActivity;
import app.utils.Language;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choosing a language, the text actions, speaking, and the options menu.
 */
public class ToolbarsAndMenuTest extends AppTestCase {

    private MainActivity main;
    private EditText source;
    private EditText target;
    private Menu sourceMenu;
    private Menu targetMenu;

    @Before
    public void openMain() {
        main = startMain().get();
        source = main.findViewById(R.id.edit__source);
        target = main.findViewById(R.id.edit__target);
        sourceMenu = ((Toolbar) main.findViewById(R.id.toolbar__source)).getMenu();
        targetMenu = ((Toolbar) main.findViewById(R.id.toolbar__target)).getMenu();
    }

    /**
     * The position of a code in LANGUAGES, which is also its row in the language dialog. An
     * unknown code fails the test with the code as the message.
     */
    private static int indexOf(String code) {
        for (int i = 0; i < Language.LANGUAGES.length; i++)
            if (Language.LANGUAGES[i].code.equals(code))
                return i;
        throw new AssertionError(code);
    }

    /**
     * Opens the box's language dialog, checks that its current language is checked, picks one and
     * presses the button.
     */
    private void chooseLanguage(Menu menu, String current, String chosen, int button) {
        // The language-code menu item opens the dialog; idling lets the dialog show before it is
        // read.
        menu.performIdentifierAction(R.id.action__language_code, 0);
        idle();
        final AlertDialog dialog = (AlertDialog) latestDialog();
        final ListView list = dialog.getListView();
        assertEquals(Language.LANGUAGES.length, list.getCount());
        // The row at the chosen index must show the resolved resource name, which only holds while
        // dialog rows follow the order of LANGUAGES.
        assertEquals(indexOf(current), list.getCheckedItemPosition());
        assertEquals(main.getString(Language.LANGUAGES[indexOf(chosen)].resName), list.getItemAtPosition(indexOf(chosen)));
        list.performItemClick(null, indexOf(chosen), indexOf(chosen));
        idle();
        // The choice takes effect only through the button: positive applies it, while negative
        // must keep the old language, as the second test checks.
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void choosingTheTargetLanguageTranslatesTheSourceAgain() throws Exception {
        source.setText("hello world");
        chooseLanguage(targetMenu, "es", "fr", DialogInterface.BUTTON_POSITIVE);
        assertEquals("fr", targetMenu.findItem(R.id.action__language_code).getTitle().toString());
        assertEquals("French", ((TextInputLayout) main.findViewById(R.id.text_input_layout__target)).getHint().toString());
        // Waits for the latest dialog to close, after which the server's translation is in the
        // target box and the source box is unchanged.
        waitUntil(() -> !latestDialog().isShowing());
        assertEquals("bonjour monde", target.getText().toString());
        assertEquals("hello world", source.getText().toString());

        // A new MainActivity shows fr again, so the choice outlives the activity that made it.
        final MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("fr", ((Toolbar) again.findViewById(R.id.toolbar__target)).getMenu()
                .findItem(R.id.action__language_code).getTitle().toString());
    }

    @Test
    public void choosingTheSourceLanguageClearsItsBoxAndTranslatesTheTargetAgain() throws Exception {
        target.setText("hola mundo");
        chooseLanguage(sourceMenu, "en", "de", DialogInterface.BUTTON_NEGATIVE);
        assertEquals("en", sourceMenu.findItem(R.id.action__language_code).getTitle().toString());
        // After the negative button, the code is still en and only the language dialog has ever
        // been shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        chooseLanguage(sourceMenu, "en", "de", DialogInterface.BUTTON_POSITIVE);
        assertEquals("de", sourceMenu.findItem(R.id.action__language_code).getTitle().toString());
        assertEquals("German", ((TextInputLayout) main.findViewById(R.id.text_input_layout__source)).getHint().toString());
        waitUntil(() -> !latestDialog().isShowing());
        // With de chosen, the Spanish text of the target is translated into the source box, and
        // the target keeps its text.
        assertEquals("hallo welt", source.getText().toString());
        assertEquals("hola mundo", target.getText().toString());
    }

    @Test
    public void copyCutPasteAndClearInEachBox() {
        final ClipboardManager clipboard = (ClipboardManager) app.getSystemService(app.CLIPBOARD_SERVICE);
        for (Object[] box : new Object[][]{{sourceMenu, source}, {targetMenu, target}}) {
            final Menu menu = (Menu) box[0];
            final EditText edit = (EditText) box[1];
            clipboard.setPrimaryClip(ClipData.newPlainText(null, "kept"));
            // Copying blank text leaves the clipboard as it was.
            edit.setText("   ");
            menu.performIdentifierAction(R.id.action__copy, 0);
            assertEquals("kept", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

            edit.setText("hello world");
            edit.setSelection(0, 5);
            menu.performIdentifierAction(R.id.action__copy, 0);
            assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            // A selection given end first, (11, 5), still cuts characters 5 to 11, which is "
            // world".
            edit.setSelection(11, 5);
            menu.performIdentifierAction(R.id.action__cut, 0);
            assertEquals("hello", edit.getText().toString());
            assertEquals(" world", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            edit.setSelection(0);
            menu.performIdentifierAction(R.id.action__paste, 0);
            // Pasting at caret 0 inserts before the text. Pasting over the selection (11, 6), here
            // "hello", replaces it and gives " world world".
            assertEquals(" worldhello", edit.getText().toString());
            edit.setSelection(11, 6);
            menu.performIdentifierAction(R.id.action__paste, 0);
            assertEquals(" world world", edit.getText().toString());
            menu.performIdentifierAction(R.id.action__clear, 0);
            assertEquals("", edit.getText().toString());
            // A clip whose description lists text/html before text/plain still pastes its text.
            clipboard.setPrimaryClip(new ClipData(new ClipDescription(null, new String[]{"text/html", "text/plain"}),
                    new ClipData.Item("kept")));
            menu.performIdentifierAction(R.id.action__paste, 0);
            assertEquals("kept", edit.getText().toString());
        }
    }

    @Test
    public void speakingWithoutGoogleTtsOffersToInstallIt() throws Exception {
        source.setText("hello");
        sourceMenu.performIdentifierAction(R.id.action__speak, 0);
        // Without the Google TTS package, the first dialog closes and a second offers to install
        // it. Its positive button starts a view intent for the engine's store page.
        waitUntil(() -> ShadowDialog.getShownDialogs().size() == 2);
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
        assertEquals(main.getString(R.string.text__google_tts_not_installed), dialogMessage().toString());
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        final Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.google.android.tts", store.getDataString());
    }

    @Test
    public void speaksTheBoxInItsLanguage() throws Exception {
        final PackageInfo googleTts = new PackageInfo();
        googleTts.packageName = "com.google.android.tts";
        googleTts.applicationInfo = new ApplicationInfo();
        googleTts.applicationInfo.packageName = googleTts.packageName;
        // Installing a package under the engine's name and making es available lets the speak
        // action go ahead.
        shadowOf(app.getPackageManager()).installPackage(googleTts);
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es"));

        target.setText(" hola mundo ");
        targetMenu.performIdentifierAction(R.id.action__speak, 0);
        waitUntil(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        final TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Init success is reported by hand. After it, the box's text is spoken trimmed and in es,
        // and the engine is shut down once the latest dialog has closed.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        Thread.sleep(300);
        assertEquals("hola mundo", shadowOf(tts).getLastSpokenText());
        // Right after speaking, the engine must still be open; shutdown is expected only after the
        // dialog closes.
        assertFalse(shadowOf(tts).isShutdown());
        waitUntil(() -> !latestDialog().isShowing());
        assertEquals("es", shadowOf(tts).getCurrentLanguage().getLanguage());
        assertTrue(shadowOf(tts).isShutdown());
    }

    @Test
    public void optionsMenuItems() {
        shadowOf(main).clickMenuItem(R.id.action__google_translate_disclaimer);
        idle();
        final Spanned disclaimer = (Spanned) dialogMessage();
        // The message is read as a Spanned so that its two StyleSpans can be counted.
        assertTrue(disclaimer.toString().startsWith("Translations are made by Google Translate"));
        assertEquals(2, disclaimer.getSpans(0, disclaimer.length(), StyleSpan.class).length);

        shadowOf(main).clickMenuItem(R.id.action__contact_support);
        // The contact item starts a SENDTO intent whose mailto data is the support address from
        // the resources.
        final Intent email = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:" + main.getString(R.string.s__support_email), email.getDataString());

        // The rating dialog from RatingFragment must open the store page for the app's package id
        // when its positive button is clicked.
        shadowOf(main).clickMenuItem(R.id.action__rate_us);
        idle();
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("https://play.google.com/store/apps/details?id=traductor.de.voz.idiomas",
                shadowOf(main).getNextStartedActivity().getDataString());
    }
}

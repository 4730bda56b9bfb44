/*
 * Launches the app through the splash screen and asserts the main screen's starting state. It then
 * prints the visible view tree and renders the window's decor view into a PNG bitmap. The
 * assertions rely on the default language codes from AppSettings and on AdsFragment putting an
 * AdView into the ads container.
 */
package app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.activities.MainActivity;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The start: the README's start command runs this test, which prints what the main screen holds
 * and writes a picture of it to target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestCase {

    @Test
    public void launcherReachesTheMainScreen() throws Exception {
        final MainActivity main = startMain().get();

        final Toolbar source = main.findViewById(R.id.toolbar__source);
        final Toolbar target = main.findViewById(R.id.toolbar__target);
        // Fresh preferences, so the toolbars show the default codes and the input hints show the
        // matching language names.
        assertEquals("en", source.getMenu().findItem(R.id.action__language_code).getTitle().toString());
        assertEquals("es", target.getMenu().findItem(R.id.action__language_code).getTitle().toString());
        assertEquals("English", ((TextInputLayout) main.findViewById(R.id.text_input_layout__source)).getHint().toString());
        assertEquals("Spanish", ((TextInputLayout) main.findViewById(R.id.text_input_layout__target)).getHint().toString());
        assertTrue(main.findViewById(R.id.edit__source).isShown());
        assertTrue(main.findViewById(R.id.edit__target).isShown());
        assertFalse(main.findViewById(R.id.cmd__translate_to_target).isEnabled());
        assertFalse(main.findViewById(R.id.cmd__translate_to_source).isEnabled());
        // The first child of the ads container must be the AdView returned by
        // AdsFragment.onCreateView.
        assertTrue(((ViewGroup) main.findViewById(R.id.fragment__ads__container)).getChildAt(0) instanceof AdView);

        final View screen = main.getWindow().getDecorView();
        print(screen, "");
        // NATIVE graphics mode makes draw produce real pixels. The bitmap matches the decor view's
        // laid-out size. The target directory must already exist, or opening the file fails.
        final Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view, String indent) {
        // A view that is not shown is skipped together with its whole subtree, since isShown is
        // also false when any ancestor is hidden.
        if (!view.isShown())
            return;
        // Each level of depth adds two spaces of indent. Example line: four spaces, then
        // TextInputLayout #text_input_layout__source hint "English".
        final StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID)
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        if (view instanceof TextView)
            line.append(" \"").append(((TextView) view).getText()).append(view.isEnabled() ? "\"" : "\" (disabled)");
        if (view instanceof TextInputLayout)
            line.append(" hint \"").append(((TextInputLayout) view).getHint()).append('"');
        if (view instanceof Toolbar) {
            final Menu menu = ((Toolbar) view).getMenu();
            for (int i = 0; i < menu.size(); i++)
                line.append(" [").append(menu.getItem(i).getTitle()).append(menu.getItem(i).isEnabled() ? "]" : " (disabled)]");
        }
        System.out.println(line);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}

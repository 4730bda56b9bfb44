/*
 * Main screen: it configures the intent builder with its layout and translator fragment before the
 * base onCreate runs, and it handles an options menu with support email and rating actions.
 */
package app.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.App;
import app.R;
import app.fragments.RatingFragment;
import app.fragments.TranslatorFragment;

import bratania.android.go.Go;
import bratania.android.res.intents.EmailBuilder;

public final class MainActivity extends BaseAdsActivity {

    private static final String CLASSNAME = MainActivity.class.getName();

    private final Go go = App.newGo("MainActivity");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base classes see these settings when they build the
        // screen.
        assignIntentBuilder()
                .setLayoutId(R.layout.activity__main)
                .setFragment(TranslatorFragment.class, R.id.fragment__translator);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity__main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action__contact_support:
                // Opens an email composer addressed to the support address from resources.
                new EmailBuilder(this).addRecipients(getString(R.string.s__support_email)).start();
                return true;
            case R.id.action__rate_us:
                // A failure showing the rating dialog is logged, and the item still counts as
                // handled.
                try {
                    new RatingFragment().show(getSupportFragmentManager());
                } catch (Throwable t) {
                    go.e(t);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}

/* Stand-in for the maker's library bratania.android.fad7 (its code can't be had): ActivityWithFragments. */
package bratania.android.fad7;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import bratania.android.underdogs.NonNull;
import bratania.android.underdogs.Nullable;

/**
 * An activity built from its own Intent, which {@link IntentBuilder} writes: a layout, whose
 * Toolbar becomes the action bar when asked, and a fragment added into a container of it.
 */
public class ActivityWithFragments extends AppCompatActivity {

    private static final String CLASSNAME = ActivityWithFragments.class.getName();

    public static final String EXTRA_USE_TOOLBAR_AS_ACTION_BAR = CLASSNAME + ".USE_TOOLBAR_AS_ACTION_BAR";

    private static final String EXTRA_LAYOUT_ID = CLASSNAME + ".LAYOUT_ID";
    private static final String EXTRA_FRAGMENT = CLASSNAME + ".FRAGMENT";
    private static final String EXTRA_FRAGMENT_CONTAINER_ID = CLASSNAME + ".FRAGMENT_CONTAINER_ID";

    /**
     * Writes into this activity's own Intent.
     */
    public class IntentBuilder {

        @NonNull
        public IntentBuilder setLayoutId(int layoutId) {
            getIntent().putExtra(EXTRA_LAYOUT_ID, layoutId);
            return this;
        }

        @NonNull
        public IntentBuilder setFragment(@NonNull Class<? extends Fragment> fragmentClass, int containerId) {
            getIntent().putExtra(EXTRA_FRAGMENT, fragmentClass.getName())
                    .putExtra(EXTRA_FRAGMENT_CONTAINER_ID, containerId);
            return this;
        }

        @NonNull
        public IntentBuilder setUseToolbarAsActionBar() {
            return setUseToolbarAsActionBar(true);
        }

        @NonNull
        public IntentBuilder setUseToolbarAsActionBar(boolean use) {
            getIntent().putExtra(EXTRA_USE_TOOLBAR_AS_ACTION_BAR, use);
            return this;
        }
    }

    @NonNull
    public IntentBuilder assignIntentBuilder() {
        return new IntentBuilder();
    }

    @NonNull
    public Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().hasExtra(EXTRA_LAYOUT_ID))
            setContentView(getIntent().getIntExtra(EXTRA_LAYOUT_ID, 0));

        if (getIntent().getBooleanExtra(EXTRA_USE_TOOLBAR_AS_ACTION_BAR, false)) {
            final Toolbar toolbar = findToolbar(findViewById(android.R.id.content));
            if (toolbar != null)
                setSupportActionBar(toolbar);
        }

        final String fragment = getIntent().getStringExtra(EXTRA_FRAGMENT);
        if (savedInstanceState == null && fragment != null)
            getSupportFragmentManager().beginTransaction()
                    .add(getIntent().getIntExtra(EXTRA_FRAGMENT_CONTAINER_ID, 0), Fragment.instantiate(this, fragment))
                    .commit();
    }

    @Nullable
    private static Toolbar findToolbar(@Nullable View view) {
        if (view instanceof Toolbar)
            return (Toolbar) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                final Toolbar toolbar = findToolbar(((ViewGroup) view).getChildAt(i));
                if (toolbar != null)
                    return toolbar;
            }
        return null;
    }
}

package app.activities;

import android.os.Bundle;

import bratania.android.fad7.ActivityWithFragments;

public class BaseActivity extends ActivityWithFragments {

    private static final String CLASSNAME = BaseActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builder settings are made before super.onCreate so the base activity sees them; a
        // toolbar extra the caller already passed is kept.
        IntentBuilder i = assignIntentBuilder();

        /* If there is no extra value, I'll set it by myself! */
        if (!getIntent().hasExtra(EXTRA_USE_TOOLBAR_AS_ACTION_BAR))
            i.setUseToolbarAsActionBar();

        super.onCreate(savedInstanceState);

    }

}

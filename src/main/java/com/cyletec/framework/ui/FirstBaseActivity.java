package com.cyletec.framework.ui;

import android.os.Bundle;

import net.jaltarex.appsredirects.AppRedirectBuilder;

/**
 * For first activity with appRedirect dialog
 */

public abstract class FirstBaseActivity extends BaseActivity {

    // region Activity lifecycle callbacks

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after the base setup, on every onCreate, including when the activity is
        // recreated.
        AppRedirectBuilder.showAppRedirectDialog(this);
    }

    // endregion

}

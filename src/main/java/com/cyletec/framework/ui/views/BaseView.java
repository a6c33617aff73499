/*
 * Contract each presenter view meets: UI setup, a Context, and error display.
 */
package com.cyletec.framework.ui.views;

import android.content.Context;
import android.support.annotation.StringRes;

public interface BaseView {
    void initUi();

    Context getViewContext();

    void showError(@StringRes int resId);
}

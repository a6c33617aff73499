/*
 * Shows a long-duration Snackbar over the activity's root content view, taking a literal string or
 * a string resource; the three methods differ only in message type.
 */
package com.cyletec.framework.utils;

import android.app.Activity;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;

public class SnackbarHelper {
    public static void showInfoMessage(Activity activity, String message) {
        // A null activity shows nothing and throws nothing.
        if (activity != null)
            Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    public static void showErrorMessage(Activity activity, @StringRes int resId) {
        if (activity != null)
            Snackbar.make(activity.findViewById(android.R.id.content), resId, Snackbar.LENGTH_LONG).show();
    }

    public static void showConfirmMessage(Activity activity, @StringRes int resId) {
        if (activity != null)
            Snackbar.make(activity.findViewById(android.R.id.content), resId, Snackbar.LENGTH_LONG).show();
    }
}

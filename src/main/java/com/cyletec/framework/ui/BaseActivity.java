/*
 * Base for activities: a subclass supplies its layout id and whether the toolbar shows an Up
 * button. onCreate sets the content, binds ButterKnife views and installs the toolbar as the
 * action bar. It also offers rate-me dialog helpers gated by RateMeDialogTimer and receives the
 * dialog's rating callbacks, logging each one to Firebase Analytics. getViewContext and showError
 * let the activity serve as a presenter's view.
 */
package com.cyletec.framework.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.github.brinevex.rateme.OnRatingListener;
import com.github.brinevex.rateme.RateMeDialog;
import com.github.brinevex.rateme.RateMeDialogTimer;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyletec.framework.R;
import com.cyletec.framework.utils.SnackbarHelper;

/**
 * Base activity abstraction that takes care of setting up basic things for
 * most Activity
 */
public abstract class BaseActivity extends AppCompatActivity implements OnRatingListener {

    /**
     * Set at the end of onCreate and used by onRating to log rating events.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    // region Activity lifecycle callbacks

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayoutResourceId());
        // Binding must come after setContentView, because ButterKnife looks up the annotated views
        // in the inflated layout.
        ButterKnife.bind(this);

        // A layout without a toolbar keeps the default action bar. NoSuchFieldError is caught so
        // that a missing toolbar id field only logs and does not fail onCreate.
        try {
            final Toolbar toolbar = findViewById(R.id.toolbar);

            if (toolbar != null) {
                setSupportActionBar(toolbar);
            }

            // Up is enabled only when an action bar exists to show it, whether it comes from the
            // toolbar or from the theme.
            if (hasBackToolbarButton()) {
                final ActionBar ab = getSupportActionBar();

                if (ab != null) {
                    ab.setDisplayHomeAsUpEnabled(true);
                }
            }
        } catch (NoSuchFieldError e) {
            Log.e(BaseActivity.class.getSimpleName(), "No toolbar");
        }

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

    }

    // endregion

    // region Activity callbacks

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            // Up in the action bar behaves exactly like Back, so subclasses need not handle the
            // home id; every other item goes to the framework.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    // endregion

    // region AppRate

    public void showRateDialogIfNeeded() {
        // Registers this start with the timer first, then asks it whether the dialog is due. The
        // overload below does the same and differs only in the dialog it opens.
        RateMeDialogTimer.onStart(this);
        if (RateMeDialogTimer.shouldShowRateDialog(this, 1, 1)) {
            showCustomRateMeDialog();
        }
    }

    public void showRateDialogIfNeeded(final String feedbackEmail) {
        RateMeDialogTimer.onStart(this);
        if (RateMeDialogTimer.shouldShowRateDialog(this, 1, 1)) {
            showCustomRateMeDialog(feedbackEmail);
        }
    }

    /**
     * Builds the dialog with the app's primary colours, a white body, the app icon and a share
     * button, and sends rating callbacks to onRating. The email overload below adds only email
     * feedback.
     */
    public void showCustomRateMeDialog() {
        RateMeDialog rateMeDialog = new RateMeDialog.Builder(getPackageName(),
                getString(R.string.app_name))
                .setHeaderBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setBodyBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
                .setBodyTextColor(ContextCompat.getColor(this, android.R.color.black))
                .showAppIcon(R.mipmap.ic_launcher)
                .setShowShareButton(true)
                .setRateButtonBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setRateButtonPressedBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .setOnRatingListener(this)
                .build();
        // Shown through the platform fragment manager, not the support one, under a fixed tag.
        rateMeDialog.show(getFragmentManager(), "custom-dialog");
    }

    public void showCustomRateMeDialog(final String feedbackEmail) {
        RateMeDialog rateMeDialog = new RateMeDialog.Builder(getPackageName(),
                getString(R.string.app_name))
                .setHeaderBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setBodyBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
                .setBodyTextColor(ContextCompat.getColor(this, android.R.color.black))
                .enableFeedbackByEmail(feedbackEmail)
                .showAppIcon(R.mipmap.ic_launcher)
                .setShowShareButton(true)
                .setRateButtonBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setRateButtonPressedBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .setOnRatingListener(this)
                .build();
        rateMeDialog.show(getFragmentManager(), "custom-dialog");
    }

    @Override
    public void onRating(OnRatingListener.RatingAction action, float rating) {
        // Logs one event per dialog action, with the rating sent as text: a four-star rating goes
        // out as "4.0".
        String event = "rate_me_dialog_action";
        Bundle bundle = new Bundle();
        bundle.putString("action", action.toString());
        bundle.putString("rating", String.valueOf(rating));
        mFirebaseAnalytics.logEvent(event, bundle);
    }

    // Parcelable implementation

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    // endregion

    // region Views

    /**
     * BaseView's members for activities that are views of a presenter.
     */
    public Context getViewContext() {
        // The activity itself is the context that a presenter's view exposes.
        return this;
    }

    public void showError(@StringRes int resId) {
        // Shows the error as a snackbar, through SnackbarHelper, from a string resource id.
        SnackbarHelper.showErrorMessage(this, resId);
    }

    // endregion

    // region abstract methods

    /**
     * @return The activity layout resource ID
     */
    protected abstract int getActivityLayoutResourceId();

    /**
     * @return True if the activity has a back button in the toolbar view
     */
    protected abstract boolean hasBackToolbarButton();

    /**
     * @return The activity name
     */
    protected abstract String getScreenName();

    // endregion

}

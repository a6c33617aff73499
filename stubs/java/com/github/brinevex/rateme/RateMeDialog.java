/*
 * Stand-in for the rate-me library's dialog (the library can't be had here): a rating bar with rate,
 * cancel and (where set) share buttons. It reports the action and the stars to its listener; rate
 * opens the package's store page, or a feedback e-mail for two stars or fewer where one is set.
 */
package com.github.brinevex.rateme;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class RateMeDialog extends DialogFragment {
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";

    private Builder builder;
    private RatingBar ratingBar;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout body = new LinearLayout(getActivity());
        body.setOrientation(LinearLayout.VERTICAL);
        body.setBackgroundColor(builder.bodyBackgroundColor);
        TextView message = new TextView(getActivity());
        message.setText("How would you rate " + builder.appName + "?");
        message.setTextColor(builder.bodyTextColor);
        ratingBar = new RatingBar(getActivity());
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        body.addView(message);
        body.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView title = new TextView(getActivity());
        title.setText(builder.appName);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        title.setPadding(32, 32, 32, 32);
        title.setBackgroundColor(builder.headerBackgroundColor);
        if (builder.appIcon != 0) {
            title.setCompoundDrawablesWithIntrinsicBounds(builder.appIcon, 0, 0, 0);
        }

        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity())
                .setCustomTitle(title)
                .setView(body)
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        onRate();
                    }
                })
                .setNegativeButton("Not now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        report(OnRatingListener.RatingAction.DISMISSED);
                    }
                });
        if (builder.showShareButton) {
            dialog.setNeutralButton("Share", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    Intent share = new Intent(Intent.ACTION_SEND)
                            .setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, STORE_URL + builder.packageName);
                    startActivity(Intent.createChooser(share, builder.appName));
                    report(OnRatingListener.RatingAction.SHARED);
                }
            });
        }
        return dialog.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        StateListDrawable rateBackground = new StateListDrawable();
        rateBackground.addState(new int[]{android.R.attr.state_pressed},
                new ColorDrawable(builder.rateButtonPressedBackgroundColor));
        rateBackground.addState(new int[0], new ColorDrawable(builder.rateButtonBackgroundColor));
        Button rate = ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE);
        rate.setBackground(rateBackground);
        rate.setTextColor(Color.WHITE);
    }

    private void onRate() {
        RateMeDialogTimer.setRated(getActivity());
        if (builder.feedbackEmail != null && ratingBar.getRating() <= 2) {
            startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + builder.feedbackEmail))
                    .putExtra(Intent.EXTRA_SUBJECT, builder.appName));
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL + builder.packageName)));
        }
        report(OnRatingListener.RatingAction.RATED);
    }

    private void report(OnRatingListener.RatingAction action) {
        if (builder.onRatingListener != null) {
            builder.onRatingListener.onRating(action, ratingBar.getRating());
        }
    }

    public static class Builder {
        private final String packageName;
        private final String appName;
        private int headerBackgroundColor;
        private int bodyBackgroundColor;
        private int bodyTextColor;
        private int rateButtonBackgroundColor;
        private int rateButtonPressedBackgroundColor;
        private int appIcon;
        private boolean showShareButton;
        private String feedbackEmail;
        private OnRatingListener onRatingListener;

        public Builder(String packageName, String appName) {
            this.packageName = packageName;
            this.appName = appName;
        }

        public Builder setHeaderBackgroundColor(int color) {
            headerBackgroundColor = color;
            return this;
        }

        public Builder setBodyBackgroundColor(int color) {
            bodyBackgroundColor = color;
            return this;
        }

        public Builder setBodyTextColor(int color) {
            bodyTextColor = color;
            return this;
        }

        public Builder setRateButtonBackgroundColor(int color) {
            rateButtonBackgroundColor = color;
            return this;
        }

        public Builder setRateButtonPressedBackgroundColor(int color) {
            rateButtonPressedBackgroundColor = color;
            return this;
        }

        public Builder showAppIcon(int icon) {
            appIcon = icon;
            return this;
        }

        public Builder setShowShareButton(boolean show) {
            showShareButton = show;
            return this;
        }

        public Builder enableFeedbackByEmail(String email) {
            feedbackEmail = email;
            return this;
        }

        public Builder setOnRatingListener(OnRatingListener listener) {
            onRatingListener = listener;
            return this;
        }

        public RateMeDialog build() {
            RateMeDialog dialog = new RateMeDialog();
            dialog.builder = this;
            return dialog;
        }
    }
}

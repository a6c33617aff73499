/*
 * Shows a promotion for another app in a dialog that the user cannot cancel, based on a server
 * reply. create() puts the layout resource and the display limit into the arguments. onCreateView
 * reads them back, inflates the layout and wires the buttons, and onViewCreated then starts the
 * request. The reply either fills in the app's name, first description sentence and image, or
 * closes the dialog. How often each promoted package has been shown is kept in the default shared
 * preferences under the package name, and the two helpers at the end read and raise it.
 */
package com.cyletec.autopromo.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cyletec.autopromo.R;
import com.cyletec.autopromo.models.AppInfo;
import com.cyletec.autopromo.net.PromoApiClient;
import com.squareup.picasso.Picasso;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromoDialogFragment extends AppCompatDialogFragment {
    private static final String PARAM_CONTENT_VIEW = "content_view";
    private static final String PARAM_SHOW_COUNT = "show_count";
    /**
     * Exclusive upper bound on how often one package may be promoted. It is copied from the
     * arguments in onCreateView before the request starts, so the response callback can compare
     * against it.
     */
    private int showCount;

    /**
     * Stores both values in the argument bundle, which the framework keeps when the fragment is
     * re-created. contentView must be a layout holding every id looked up in onCreateView, because
     * those widgets are used without null checks.
     */
    public static PromoDialogFragment create(int contentView, int showCount) {
        Bundle arguments = new Bundle();
        arguments.putInt(PARAM_CONTENT_VIEW, contentView);
        arguments.putInt(PARAM_SHOW_COUNT, showCount);
        PromoDialogFragment promoFragment = new PromoDialogFragment();
        promoFragment.setArguments(arguments);
        return promoFragment;
    }

    // Widgets
    private Button installButton;
    private Button cancelButton;
    private ProgressBar progressBar;
    private LinearLayout appLayout;
    private TextView dialogTitleTextView;
    private TextView appNameTextView;
    private TextView appDescriptionTextView;
    private ImageView appImage;

    /**
     * Set from the server reply and null until the reply arrives, so the install button does
     * nothing before then.
     */
    private AppInfo appInfo;

    /**
     * Kept so that onDestroyView can cancel the request if it is still in flight.
     */
    private Call<AppInfo> call;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        int contentView = arguments.getInt(PARAM_CONTENT_VIEW);
        showCount = arguments.getInt(PARAM_SHOW_COUNT);

        View view = inflater.inflate(contentView, container, false);

        installButton = view.findViewById(R.id.installButton);
        cancelButton = view.findViewById(R.id.cancelButton);
        progressBar = view.findViewById(R.id.progressBar);
        appLayout = view.findViewById(R.id.appLayout);
        dialogTitleTextView = view.findViewById(R.id.dialogTitle);
        appNameTextView = view.findViewById(R.id.appName);
        appDescriptionTextView = view.findViewById(R.id.appDescription);
        appImage = view.findViewById(R.id.appImage);

        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (appInfo != null) {
                    try {
                        // Opens the promo URL with whatever handles VIEW for it. With no handler
                        // the toast appears, and the dialog is dismissed in both cases.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appInfo.getPromoURL())));
                    } catch (ActivityNotFoundException anfe) {
                        Toast.makeText(getActivity(), "Error", Toast.LENGTH_LONG).show();
                    }
                    // Close dialog
                    if (getDialog() != null) {
                        getDialog().dismiss();
                    }
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close dialog
                if (getDialog() != null) {
                    getDialog().dismiss();
                }
            }
        });

        dialogTitleTextView.setText(R.string.dialog_title);

        // Back presses and outside taps cannot close the dialog; only the buttons or the request
        // callbacks dismiss it.
        setCancelable(false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request starts only after every widget is bound, since both callbacks use them.
        getAppInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A reply that comes after the dialog has gone is dropped: the fragment has no context then.
        call.cancel();
    }

    /**
     * Get information from server
     */
    private void getAppInfo() {
        //show animation status
        appLayout.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        // The device language code, such as "en", is sent together with the host app's own package
        // name.
        final String language = Locale.getDefault().getLanguage();
        call = PromoApiClient.getPromoApiClient().getPromoApp(getActivity().getPackageName(), language);
        call.enqueue(new Callback<AppInfo>() {
            @Override
            public void onResponse(Call<AppInfo> call, Response<AppInfo> response) {
                //hide animation status
                appLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);

                appInfo = response.body();
                // The promo is shown only if the reply names a package that is not installed and
                // whose stored count is below showCount. With showCount 3 and a stored 2, it shows
                // and the count becomes 3; on the next run 3 < 3 fails and the dialog closes at
                // once.
                if (appInfo != null && appInfo.getPackageName() != null && !isAppInstalled(appInfo.getPackageName()) && getCurrentShowCount(appInfo.getPackageName()) < showCount) {
                    appNameTextView.setText(appInfo.getTitle());
                    if (appInfo.getDescription() != null) {
                        // Keeps only the text before the first period, so "Fast app. Try it."
                        // becomes "Fast app".
                        appDescriptionTextView.setText(appInfo.getDescription().split("\\.")[0]);
                    }

                    Picasso.with(getContext())
                            .load(appInfo.getImageURL())
                            .into(appImage);
                    incrementPromoCount(appInfo.getPackageName(), 1);
                } else {
                    //App is already installed, so push its count well past the limit
                    if (appInfo != null && appInfo.getPackageName() != null && isAppInstalled(appInfo.getPackageName())) {
                        // Adding 100 makes the stored count at least 100, so for any showCount up
                        // to 100 the check above fails on later runs, even if the app is removed
                        // again.
                        incrementPromoCount(appInfo.getPackageName(), 100);
                    }

                    // Close dialog
                    if (getDialog() != null) {
                        getDialog().dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<AppInfo> call, Throwable t) {
                // Close dialog
                if (getDialog() != null) {
                    getDialog().dismiss();
                }
            }
        });
    }

    /**
     * Check if app is installed
     *
     * @param packageName
     * @return
     */
    private boolean isAppInstalled(String packageName) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, and
        // that exception is the only not-installed signal used here.
        PackageManager pm = getContext().getPackageManager();
        boolean installed;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Increment promo count
     * @param packageName
     * @param counter
     */
    private void incrementPromoCount(String packageName, int counter) {
        // Read-modify-write on the stored count. apply() writes to disk in the background but
        // updates the in-memory value at once, so later reads see it.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = preferences.edit();
        int currentCounter = preferences.getInt(packageName, 0);
        editor.putInt(packageName, currentCounter + counter);
        editor.apply();
    }

    /**
     * Get current show count
     * @param packageName
     * @return
     */
    private int getCurrentShowCount(String packageName) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // A package that was never counted reads as 0.
        return preferences.getInt(packageName, 0);
    }
}

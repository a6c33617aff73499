package net.jaltarex.appsredirects;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import net.jaltarex.appsredirects.models.AppRedirectInfo;
import net.jaltarex.appsredirects.net.RedirectsApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the redirects server about the activity's package and, when the app has moved to a new
 * package, offers the new package's store page. When online, or on failure, nothing shows.
 */
public class AppRedirectBuilder {
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";

    public static void showAppRedirectDialog(final Activity activity) {
        Call<AppRedirectInfo> call = RedirectsApiClient.getRedirectsApiClient().getAppRedirectInfo(activity.getPackageName());
        call.enqueue(new Callback<AppRedirectInfo>() {
            @Override
            public void onResponse(Call<AppRedirectInfo> call, final Response<AppRedirectInfo> response) {
                final AppRedirectInfo info = response.body();
                if (info != null && !info.isOnline() && info.getNewPackageName() != null) {
                    // Retrofit may answer on a background thread; the dialog is built on the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showDialog(activity, info.getNewPackageName());
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<AppRedirectInfo> call, Throwable t) {
            }
        });
    }

    private static void showDialog(final Activity activity, final String newPackageName) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_redirect_title)
                .setMessage(R.string.app_redirect_message)
                .setPositiveButton(R.string.app_redirect_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL + newPackageName)));
                    }
                })
                .show();
    }
}

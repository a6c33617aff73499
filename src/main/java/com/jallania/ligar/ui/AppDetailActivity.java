/*
 * Shows one reviewed app from a Post passed as a Parcelable extra. The title goes to both the
 * toolbar and a text view, and the post's custom params supply the star rating, the store image
 * and the package name. The review body arrives as HTML and is turned into styled text. A tap on
 * the store button opens the Play Store details page for that package.
 */
package com.jallania.ligar.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jallania.ligar.R;
import com.jallania.ligar.models.Post;
import com.cyletec.framework.ui.BaseActivity;
import com.squareup.picasso.Picasso;

/**
 * One reviewed app: title, image, stars, the full review and a button to its store page.
 */
public class AppDetailActivity extends BaseActivity {
    private static final String EXTRA_POST = "extra_post";
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";

    public static Intent getCallingIntent(Context context, Post post) {
        return new Intent(context, AppDetailActivity.class).putExtra(EXTRA_POST, post);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getCallingIntent puts the post under EXTRA_POST; any other intent leaves this null.
        final Post post = getIntent().getParcelableExtra(EXTRA_POST);
        // The rate dialog at start reaches the apps list's onRating with no post tapped.
        if (post == null) {
            finish();
            return;
        }
        setTitle(post.getTitle().getRendered());
        ((TextView) findViewById(R.id.appTitle)).setText(post.getTitle().getRendered());
        ((RatingBar) findViewById(R.id.ratingBar)).setRating(post.getAppCustomParams().getRating());
        // Html.fromHtml(String) is deprecated from API 24 (N), so the flag form is used there;
        // legacy mode keeps the older block spacing.
        String html = post.getContent().getRendered();
        ((TextView) findViewById(R.id.appContent)).setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(html));
        // Picasso loads the image asynchronously and sets it into the view once it arrives.
        Picasso.with(this).load(post.getAppCustomParams().getGooglePlayImage())
                .into((ImageView) findViewById(R.id.appImage));
        findViewById(R.id.storeBt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is built at tap time; for example, package com.example.app gives
                // STORE_URL followed by com.example.app.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(STORE_URL + post.getAppCustomParams().getGooglePlayPackage())));
            }
        });
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_app_detail;
    }

    @Override
    protected boolean hasBackToolbarButton() {
        return true;
    }

    @Override
    protected String getScreenName() {
        return "AppDetail";
    }
}

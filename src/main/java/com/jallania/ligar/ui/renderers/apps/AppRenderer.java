/*
 * Renders one Post as an app row. inflate builds the row from app_renderer_row and binds the views
 * into the fields. render fills the title, a plain-text excerpt, the rating and a Picasso-loaded
 * image from the current content. Clicks on the row or on its read-more button pass that Post to
 * an optional OnAppClicked listener. inflate must run before render, because render uses the bound
 * fields without checking for null.
 */
package com.jallania.ligar.ui.renderers.apps;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jallania.ligar.R;
import com.jallania.ligar.models.Post;
import com.pedrogomez.renderers.Renderer;
import com.squareup.picasso.Picasso;

public class AppRenderer extends Renderer<Post> {

    /**
     * All four are bound as optional, so a layout missing an id leaves its field null, and render
     * expects all four to be present.
     */
    @Nullable @BindView(R.id.appTitle) TextView appTitle;
    @Nullable @BindView(R.id.appContentShort) TextView appContentShort;
    @Nullable @BindView(R.id.ratingBar) RatingBar ratingBar;
    @Nullable @BindView(R.id.appImage) ImageView appImage;

    /**
     * Used by render to hand Picasso a context for image loading.
     */
    protected Context context;
    /**
     * This is null until setListener is called, and until then both click handlers do nothing.
     */
    private OnAppClicked listener;

    public AppRenderer(Context context) {
        this.context = context;
    }

    @Override
    protected void setUpView(View rootView) {
    }

    @Override
    protected void hookListeners(View rootView) {
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.app_renderer_row, parent, false);
        // This fills the @BindView fields and attaches the @OnClick handlers to this row view.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void render() {
        Post app = getContent();
        appTitle.setText(app.getTitle().getRendered());
        // The content arrives as HTML, and stripHtml turns it into plain text, so "<b>Fast</b>
        // &amp; free" shows as "Fast & free".
        appContentShort.setText(stripHtml(app.getContent().getRendered()));
        ratingBar.setRating(app.getAppCustomParams().getRating());
        Picasso.with(context).load(app.getAppCustomParams().getGooglePlayImage()).into(appImage);
    }

    public void setListener(OnAppClicked listener) {
        this.listener = listener;
    }

    private String stripHtml(String html) {
        // From API 24 on, fromHtml takes a mode flag, and LEGACY mode matches the one-argument
        // call used on older versions.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(html,Html.FROM_HTML_MODE_LEGACY).toString() : Html.fromHtml(html).toString();
    }

    public interface OnAppClicked {
        void onAppClicked(Post app);
    }

    /**
     * The handler is attached only when the layout has appRowLayout, and both click targets
     * deliver the same Post.
     */
    @Optional @OnClick(R.id.appRowLayout)
    public void onAppRowLayoutClicked() {
        if (listener != null) {
            listener.onAppClicked(getContent());
        }
    }

    @Optional @OnClick(R.id.readMoreBt)
    public void onReadMoreBtClicked() {
        if (listener != null) {
            listener.onAppClicked(getContent());
        }
    }
}

/*
 * Renders one Tip as a list row. inflate builds the row from tip_renderer_row and binds the views.
 * render fills the title, a plain-text excerpt and a type label whose background comes from the
 * tip. Clicks on the row or on its read-more button pass that Tip to an optional OnTipClicked
 * listener. inflate must run before render.
 */
package com.jallania.ligar.ui.renderers.tips;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jallania.ligar.R;
import com.jallania.ligar.models.Tip;
import com.pedrogomez.renderers.Renderer;

public class TipRenderer extends Renderer<Tip> {

    /**
     * All three are bound as optional, yet render uses each one without a null check, so the
     * layout must provide them.
     */
    @Nullable @BindView(R.id.tipTitle) TextView tipTitle;
    @Nullable @BindView(R.id.tipContentShort) TextView tipContentShort;
    @Nullable @BindView(R.id.typeTextView) TextView typeTextView;

    protected Context context;
    /**
     * This is null until setListener is called, and until then both click handlers do nothing.
     */
    private OnTipClicked listener;

    public TipRenderer(Context context) {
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
        View view = inflater.inflate(R.layout.tip_renderer_row, parent, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void render() {
        Tip tip = getContent();
        tipTitle.setText(tip.getTitle().getRendered());
        // The content is HTML, so "<i>Tip</i> &amp; trick" is shown as "Tip & trick".
        tipContentShort.setText(stripHtml(tip.getContent().getRendered()));
        typeTextView.setText(tip.getType());
        // getTypeColor is used as a drawable or color resource id, and a value of 0 removes the
        // background.
        typeTextView.setBackgroundResource(tip.getTypeColor());
    }

    public void setListener(OnTipClicked listener) {
        this.listener = listener;
    }

    private String stripHtml(String html) {
        // From API 24 on, fromHtml takes a mode flag, and LEGACY mode matches the one-argument
        // call used on older versions.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(html,Html.FROM_HTML_MODE_LEGACY).toString() : Html.fromHtml(html).toString();
    }

    public interface OnTipClicked {
        void onTipClicked(Tip tip);
    }

    /**
     * The handler is attached only when the layout has tipRowLayout, and both click targets
     * deliver the same Tip.
     */
    @Optional @OnClick(R.id.tipRowLayout)
    public void onTipRowLayoutClicked() {
        if (listener != null) {
            listener.onTipClicked(getContent());
        }
    }

    @Optional @OnClick(R.id.readMoreBt)
    public void onReadMoreBtClicked() {
        if (listener != null) {
            listener.onTipClicked(getContent());
        }
    }
}

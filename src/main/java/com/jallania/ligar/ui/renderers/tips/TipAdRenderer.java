/*
 * Row renderer for ad entries in the tips list: inflate uses the ad row layout and binds
 * frameLayout, and render loads an ad view into that slot.
 */
package com.jallania.ligar.ui.renderers.tips;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallania.ligar.R;
import com.jallania.ligar.utils.AdmobHelper;

/**
 * Renders an ad placeholder tip as a row holding an ad view.
 */
public class TipAdRenderer extends TipRenderer {

    @BindView(R.id.fl_adplaceholder) FrameLayout frameLayout;

    public TipAdRenderer(Context context) {
        super(context);
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.ad_renderer_row, parent, false);
        // This binding sets frameLayout, which render needs.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void render() {
        AdmobHelper.loadAdView(context, frameLayout);
    }
}

package com.jallania.ligar.ui.renderers.tips;

import android.content.Context;

/**
 * Renders a tip as a row of tip_renderer_row.
 */
public class TipListRenderer extends TipRenderer {

    public TipListRenderer(Context context) {
        super(context);
    }
}

package com.jallania.ligar.ui.renderers.apps;

import android.content.Context;

/**
 * Renders a reviewed app as a row of app_renderer_row.
 */
public class AppListRenderer extends AppRenderer {

    public AppListRenderer(Context context) {
        super(context);
    }
}

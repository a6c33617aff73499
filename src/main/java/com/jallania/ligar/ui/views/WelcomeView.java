package com.jallania.ligar.ui.views;

import com.cyletec.framework.ui.views.BaseView;

public interface WelcomeView extends BaseView {
    /**
     * Called once the AdMob parameters are saved, or their fetch failed.
     */
    void admobParamsLoaded();
}

/*
 * View contract for a tip list: the loading indicator is shown and hidden around delivery of the
 * fetched tips.
 */
package com.jallania.ligar.ui.views;

import com.jallania.ligar.models.Tip;
import com.cyletec.framework.ui.views.BaseView;

import java.util.ArrayList;

public interface TipsView extends BaseView {
    void showLoading();

    void hideLoading();

    void showTips(ArrayList<Tip> tips);
}

/*
 * Apps list view: a loading indicator to toggle and the posts to display.
 */
package com.jallania.ligar.ui.views;

import com.jallania.ligar.models.Post;
import com.cyletec.framework.ui.views.BaseView;

import java.util.ArrayList;

public interface AppsListView extends BaseView {
    void showLoading();

    void hideLoading();

    void showApps(ArrayList<Post> apps);
}

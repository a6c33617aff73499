package com.cyletec.framework.ui.presenters;

import com.cyletec.framework.ui.views.BaseView;

/**
 * Holds the attached view; getView() is null while none is attached.
 */
public abstract class BasePresenter<V extends BaseView> {
    private V view;

    public void attachView(V view) {
        this.view = view;
        onViewAttached();
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }

    public abstract void onViewAttached();
}

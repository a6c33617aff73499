/*
 * Loads tips through an injected interactor and moves a TipsView between loading, list and error
 * states. getTips shows loading and hands anonymous callbacks to the interactor. When one fires,
 * it hides loading and shows either the tips or a generic error string. The view may detach during
 * the request, so each view call is null-checked at the moment it runs.
 */
package com.jallania.ligar.ui.presenters;

import com.jallania.ligar.R;
import com.jallania.ligar.interactors.interfaces.GetTipsInteractor;
import com.jallania.ligar.models.Tip;
import com.jallania.ligar.ui.views.TipsView;
import com.cyletec.framework.ui.presenters.BasePresenter;

import java.util.ArrayList;

public class TipsPresenter extends BasePresenter<TipsView> {

    /**
     * Last list delivered by onComplete; null until the first successful load.
     */
    private ArrayList<Tip> tips;
    private GetTipsInteractor getTipsInteractor;

    public TipsPresenter(GetTipsInteractor getTipsInteractor){
        this.getTipsInteractor = getTipsInteractor;
    }

    @Override
    public void onViewAttached() {
        if(getView() != null)
            getView().initUi();
    }

    public void getTips() {
        if(getView() != null)
            getView().showLoading();
        final GetTipsInteractor.Callbacks callbacks = new GetTipsInteractor.Callbacks() {
            @Override
            public void onComplete(ArrayList<Tip> posts) {
                // Stored before the view check, so a result that arrives with no view attached is
                // still kept here.
                tips = posts;
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showTips(posts);
                }
            }

            @Override
            public void onError() {
                if(getView() != null) {
                    getView().hideLoading();
                    // Every failure shows the same error resource; the callback carries no detail.
                    getView().showError(R.string.error);
                }
            }
        };

        getTipsInteractor.execute(callbacks);
    }

}

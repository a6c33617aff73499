/*
 * Fetches ad parameters through an injected interactor, saves them with AdmobHelper using the
 * view's context, and tells the WelcomeView they are loaded. admobParamsLoaded is called on both
 * success and error, so the welcome screen continues either way; only success stores new
 * parameters. No loading state is shown for this request.
 */
package com.jallania.ligar.ui.presenters;

import com.jallania.ligar.interactors.interfaces.GetAdmobParamsInteractor;
import com.jallania.ligar.models.AdmobParams;
import com.jallania.ligar.models.Post;
import com.jallania.ligar.ui.views.WelcomeView;
import com.jallania.ligar.utils.AdmobHelper;
import com.cyletec.framework.ui.presenters.BasePresenter;

import java.util.ArrayList;

public class WelcomePresenter extends BasePresenter<WelcomeView> {

    private ArrayList<Post> apps;
    private GetAdmobParamsInteractor getAdmobParamsInteractor;

    public WelcomePresenter(GetAdmobParamsInteractor getAdmobParamsInteractor){
        this.getAdmobParamsInteractor = getAdmobParamsInteractor;
    }

    @Override
    public void onViewAttached() {
        if(getView() != null)
            getView().initUi();
    }

    public void getAdmobParams() {
        final GetAdmobParamsInteractor.Callbacks callbacks = new GetAdmobParamsInteractor.Callbacks() {
            @Override
            public void onComplete(AdmobParams admobParams) {
                if (getView() != null) {
                    // Saving needs a context taken from the view, so parameters that arrive with
                    // no view attached are not saved at all.
                    AdmobHelper.saveAdmobParams(getView().getViewContext(), admobParams);
                    getView().admobParamsLoaded();
                }
            }

            @Override
            public void onError() {
                if(getView() != null) {
                    // An error leaves any earlier saved parameters unchanged but still signals
                    // completion, so the screen does not wait forever.
                    getView().admobParamsLoaded();
                }
            }
        };

        getAdmobParamsInteractor.execute(callbacks);

    }
}

/*
 * Loads a list of app posts through an injected interactor and drives an AppsListView through
 * loading, result and error states. getApps shows the loading state and hands callbacks to the
 * interactor. On either outcome the callbacks hide loading, then show the posts or an error
 * message. The view is fetched and null-checked at each step, since it may be gone when a callback
 * arrives.
 */
package com.jallania.ligar.ui.presenters;

import com.jallania.ligar.R;
import com.jallania.ligar.interactors.interfaces.GetAppPostInteractor;
import com.jallania.ligar.models.Post;
import com.jallania.ligar.ui.views.AppsListView;
import com.cyletec.framework.ui.presenters.BasePresenter;

import java.util.ArrayList;

public class AppsListPresenter extends BasePresenter<AppsListView> {

    /**
     * Last list delivered by onComplete; null until the first successful load.
     */
    private ArrayList<Post> apps;
    private GetAppPostInteractor getAppPostInteractor;

    public AppsListPresenter(GetAppPostInteractor getAppPostInteractor){
        this.getAppPostInteractor = getAppPostInteractor;
    }

    @Override
    public void onViewAttached() {
        // initUi runs every time a view attaches, so a recreated screen is set up again.
        if(getView() != null)
            getView().initUi();
    }

    public void getApps() {
        if(getView() != null)
            getView().showLoading();
        // The anonymous callbacks hold this presenter and call getView when they fire, not when
        // getApps was called.
        final GetAppPostInteractor.Callbacks callbacks = new GetAppPostInteractor.Callbacks() {
            @Override
            public void onComplete(ArrayList<Post> posts) {
                apps = posts;
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showApps(posts);
                }
            }

            @Override
            public void onError() {
                if(getView() != null) {
                    getView().hideLoading();
                    getView().showError(R.string.error);
                }
            }
        };

        // Each call to getApps starts a new request with its own callbacks.
        getAppPostInteractor.execute(callbacks);

    }
}

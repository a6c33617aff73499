/*
 * Entry screen: it builds a WelcomePresenter around the AdMob parameters interactor and attaches
 * itself. initUi starts the fetch, and admobParamsLoaded moves on.
 */
package com.jallania.ligar.ui;

import android.content.Intent;
import android.os.Bundle;

import com.jallania.ligar.R;
import com.jallania.ligar.interactors.GetAdmobParamsInteractorImpl;
import com.jallania.ligar.ui.presenters.WelcomePresenter;
import com.jallania.ligar.ui.views.WelcomeView;
import com.cyletec.framework.executors.JobExecutor;
import com.cyletec.framework.executors.UIThread;
import com.cyletec.framework.ui.BaseActivity;

/**
 * Launcher: fetches and saves the AdMob parameters, then opens MainActivity.
 */
public class WelcomeActivity extends BaseActivity implements WelcomeView {

    private WelcomePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new WelcomePresenter(new GetAdmobParamsInteractorImpl(JobExecutor.getInstance(), UIThread.getInstance()));
        // Must come after the presenter is assigned, since attaching runs onViewAttached at once.
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, the presenter's getView returns null.
        presenter.detachView();
    }

    @Override
    public void initUi() {
        // Starts the fetch; navigation waits for admobParamsLoaded.
        presenter.getAdmobParams();
    }

    @Override
    public void admobParamsLoaded() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes this screen, so Back from MainActivity exits instead of returning here.
        finish();
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected boolean hasBackToolbarButton() {
        return false;
    }

    @Override
    protected String getScreenName() {
        return "Welcome";
    }
}

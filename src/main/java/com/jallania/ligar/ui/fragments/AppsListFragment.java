/*
 * Lists app posts in a pull-to-refresh RecyclerView and puts ads and a rate-me prompt in front of
 * a post's detail screen. The presenter is built in onCreate over a background job executor and a
 * UI-thread poster, and is attached once the view exists. Initial display and swipe-refresh both
 * go through getApps. A click stores the post and sets fromDetail, then showInterstitial uses a
 * click counter to show an interstitial, a rate dialog or the detail directly. The ad listener or
 * onRating finishes any deferred navigation.
 */
package com.jallania.ligar.ui.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jallania.ligar.R;
import com.jallania.ligar.interactors.GetAppPostInteractorImpl;
import com.jallania.ligar.models.Post;
import com.jallania.ligar.models.PostCollection;
import com.jallania.ligar.ui.AppDetailActivity;
import com.jallania.ligar.ui.presenters.AppsListPresenter;
import com.jallania.ligar.ui.renderers.apps.AppRenderer;
import com.jallania.ligar.ui.renderers.apps.AppRendererBuilder;
import com.jallania.ligar.ui.views.AppsListView;
import com.jallania.ligar.utils.AdmobHelper;
import com.github.brinevex.rateme.OnRatingListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pedrogomez.renderers.RVRendererAdapter;
import com.cyletec.framework.executors.JobExecutor;
import com.cyletec.framework.executors.PostExecutionThread;
import com.cyletec.framework.executors.ThreadExecutor;
import com.cyletec.framework.executors.UIThread;
import com.cyletec.framework.ui.BaseActivity;
import com.cyletec.framework.ui.fragments.BaseFragment;

import java.util.ArrayList;

public class AppsListFragment extends BaseFragment implements
        AppsListView, SwipeRefreshLayout.OnRefreshListener,
        AppRenderer.OnAppClicked,
        OnRatingListener {

    private static final String APPS_KEY = "apps_key";

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.apps_rv)
    RecyclerView appsRV;


    AppsListPresenter presenter;

    private RVRendererAdapter<Post> adapter;


    private InterstitialAd interstitial;

    private ProgressDialog progress;

    /**
     * True only while a click waits behind the loading dialog for an ad that had not yet loaded.
     * onAdLoaded and onAdFailedToLoad clear it.
     */
    boolean interstitialLoading;

    /**
     * Counts clicks handled by showInterstitial, whatever branch each one took. Its remainder
     * modulo the interstitial and rate constants picks the branch for the next click.
     */
    int adCounter;

    /**
     * Set on a click and cleared once the detail screen is started, so the ad callbacks navigate
     * only when a click is pending.
     */
    boolean fromDetail;



    public static AppsListFragment newInstance() {
        AppsListFragment fragment = new AppsListFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with its counter, ad and presenter, across configuration changes
        // instead of recreating it.
        setRetainInstance(true);
        if (getArguments() != null) {

        }

        // Starting one below the constant delays the first ad. With a constant of 3, adCounter
        // starts at 2, the first click gives 2 % 3 = 1 and skips the ad, and the second click hits
        // 3 % 3 = 0. Otherwise the counter starts at 3 and the first click already reaches the ad
        // check.
        if (AdmobHelper.showInterstitials2(getActivity())) {
            adCounter = AdmobHelper.getBackInterstitialConst(getActivity()) - 1;
        } else {
            adCounter = AdmobHelper.getBackInterstitialConst(getActivity());
        }

        fromDetail = false;
        initInterstitial();

        ThreadExecutor threadExecutor = JobExecutor.getInstance();
        PostExecutionThread postExecutionThread = UIThread.getInstance();

        presenter = new AppsListPresenter(new GetAppPostInteractorImpl(threadExecutor, postExecutionThread));

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initLayout() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        swipeRefreshLayout.setProgressViewOffset(false, 0, 100);

        appsRV.setHasFixedSize(true);
        appsRV.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_apps_list;
    }

    @Override
    public void setFragmentTitle() {
        if (getActivity() != null) {
            getActivity().setTitle(R.string.app_list);
        }
    }

    @Override
    public void initUi() {
        getApps();
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showApps(ArrayList<Post> apps) {
        AppRendererBuilder appRendererBuilder = new AppRendererBuilder(getActivity(), this);
        // Each result list gets a new adapter, so a refresh replaces the shown items rather than
        // appending to them.
        adapter = new RVRendererAdapter<>(appRendererBuilder, new PostCollection(apps));
        appsRV.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        getApps();
    }

    // region Helper Methods
    private void getApps() {
        presenter.getApps();
    }
    // endregion

    @Override
    public void onAppClicked(Post app) {
        // The post is kept in a field because navigation may finish later, in an ad callback or in
        // onRating, rather than in this call.
        this.app = app;
        fromDetail = true;
        showInterstitial();
    }

    public void initInterstitial() {
        // Each call builds and starts loading a new interstitial, replacing the previous one. The
        // listener calls it again after a close or a failed load, so the next click has a fresh
        // ad.
        interstitial = new InterstitialAd(getActivity());
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));

        AdRequest adRequest =
                new AdRequest.Builder()
                        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                        .addTestDevice("")
                        .addTestDevice("")
                        .build();

        interstitial.loadAd(adRequest);

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // getString and getActivity need an attached fragment, so the reload is skipped
                // once the fragment has been removed.
                if (AppsListFragment.this.isAdded()) {
                    initInterstitial();
                }
                if (fromDetail) {
                    startActivity(AppDetailActivity.getCallingIntent(getActivity(), app));
                    fromDetail = false;
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // A failed load still lets a pending click reach the detail, so a missing ad does
                // not block navigation, and ends a wait behind the loading dialog.
                if (AppsListFragment.this.isAdded()) {
                    initInterstitial();
                }
                interstitialLoading = false;
                hideDialogLoading();

                if (fromDetail) {
                    startActivity(AppDetailActivity.getCallingIntent(getActivity(), app));
                    fromDetail = false;
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Acts only when a click is waiting behind the loading dialog. That click has
                // already been counted by showInterstitial, so the ad is shown straight away.
                if (interstitialLoading && AppsListFragment.this.isAdded()) {
                    interstitialLoading = false;
                    hideDialogLoading();
                    interstitial.show();
                }
            }
        });
    }

    private void showInterstitial() {
        // Both constants are used as divisors, so neither may be zero. When the ad gate is open
        // and the counter is a multiple of the interstitial constant, a loaded ad is shown at once
        // and the detail opens from onAdClosed. An ad that has not loaded makes the click wait
        // behind a dialog.
        if (AdmobHelper.showInterstitials1(getActivity())
                && (adCounter % AdmobHelper.getBackInterstitialConst(getActivity())) == 0) {
            if (interstitial.isLoaded()) {
                interstitial.show();
            } else {
                interstitialLoading = true;
                showDialogLoading();
            }
        } else {
            // When the ad branch is not taken, a counter that is a multiple of the rate constant
            // shows the rate dialog and leaves navigation to onRating. With a rate constant of 5,
            // a counter of 10 shows the dialog, while 11 opens the detail directly.
            if ((adCounter % AdmobHelper.getRateConst(getActivity())) == 0) {
                BaseActivity baseActivity = (BaseActivity) getActivity();
                baseActivity.showCustomRateMeDialog();
            } else {
                startActivity(AppDetailActivity.getCallingIntent(getActivity(), app));
                fromDetail = false;
            }
        }
        adCounter++;
    }

    /**
     * Any rating action, with any value, releases the pending click to the detail screen.
     */
    @Override
    public void onRating(RatingAction ratingAction, float rating) {
        startActivity(AppDetailActivity.getCallingIntent(getActivity(), app));
        fromDetail= false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so this fragment carries no state through a parcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    private void showDialogLoading() {
        progress = ProgressDialog.show(getActivity(), null, getString(R.string.loading_detail), true);
        progress.show();
    }

    private void hideDialogLoading() {
        if (progress != null) {
            progress.dismiss();
        }
    }

    /**
     * Post from the most recent click, read by whichever path finally opens the detail screen.
     */
    private Post app;
}

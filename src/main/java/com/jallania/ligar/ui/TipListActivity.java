/*
 * Shows the tips in a RecyclerView. onCreate wires a TipsPresenter to a tips interactor running on
 * the shared pool, with results posted to the main thread, and attaches the activity as its view.
 * The list comes back through showTips. The adapter pairs a TipRendererBuilder, which gets this
 * activity as its click listener, with a TipCollection over the list, and a tapped tip opens its
 * link in whatever app handles the URL.
 */
package com.jallania.ligar.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jallania.ligar.R;
import com.jallania.ligar.interactors.GetTipsInteractorImpl;
import com.jallania.ligar.models.Tip;
import com.jallania.ligar.models.TipCollection;
import com.jallania.ligar.ui.presenters.TipsPresenter;
import com.jallania.ligar.ui.renderers.tips.TipRenderer;
import com.jallania.ligar.ui.renderers.tips.TipRendererBuilder;
import com.jallania.ligar.ui.views.TipsView;
import com.cyletec.framework.executors.JobExecutor;
import com.cyletec.framework.executors.UIThread;
import com.cyletec.framework.ui.BaseActivity;
import com.pedrogomez.renderers.RVRendererAdapter;

import java.util.ArrayList;

/**
 * Lists the tips with ad rows; a tap opens the tip's link.
 */
public class TipListActivity extends BaseActivity implements TipsView, TipRenderer.OnTipClicked {

    private TipsPresenter presenter;
    private RecyclerView tipsRV;
    private View progressBar;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, TipListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.tips);
        progressBar = findViewById(R.id.progressBar);
        tipsRV = findViewById(R.id.tips_rv);
        tipsRV.setLayoutManager(new LinearLayoutManager(this));
        presenter = new TipsPresenter(new GetTipsInteractorImpl(JobExecutor.getInstance(), UIThread.getInstance()));
        // attachView runs onViewAttached at once, so the presenter field and the views must be set
        // before this line.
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
        presenter.getTips();
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showTips(ArrayList<Tip> tips) {
        // Builds a fresh adapter on each call, so a second result replaces the list rather than
        // adding to it.
        tipsRV.setAdapter(new RVRendererAdapter<>(new TipRendererBuilder(this, this), new TipCollection(tips)));
    }

    @Override
    public void onTipClicked(Tip tip) {
        // Parses the link as given; ACTION_VIEW lets the system pick a browser or other handler.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(tip.getLink())));
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_tip_list;
    }

    @Override
    protected boolean hasBackToolbarButton() {
        return true;
    }

    @Override
    protected String getScreenName() {
        return "TipList";
    }
}

/*
 * Sets the fragment's two view fields from the inflated layout when constructed and clears them in
 * unbind; each binding can be unbound only once.
 */
package com.jallania.ligar.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallania.ligar.R;

/**
 * Binds the list screen's refresh layout and recycler view onto the fragment's fields.
 */
public class AppsListFragment_ViewBinding implements Unbinder {
  private AppsListFragment target;

  @UiThread
  public AppsListFragment_ViewBinding(AppsListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.appsRV = Utils.findRequiredViewAsType(source, R.id.apps_rv, "field 'appsRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppsListFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.appsRV = null;
  }
}

/*
 * Connects an AppRenderer to its inflated row. The constructor copies four optional views into the
 * renderer's fields. Where the row layout or read-more button exists, it attaches a debounced
 * click listener that calls the matching renderer handler. unbind undoes all of this once, which
 * is why the clicked views are kept as fields.
 */
package com.jallania.ligar.ui.renderers.apps;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallania.ligar.R;

public class AppRenderer_ViewBinding implements Unbinder {
  private AppRenderer target;

  /**
   * This is null when the layout has no appRowLayout, and unbind checks for that.
   */
  private View appRowLayoutView;

  private View readMoreBtView;

  @UiThread
  public AppRenderer_ViewBinding(final AppRenderer target, View source) {
    this.target = target;

    View view;
    // An optional lookup returns null instead of throwing when the id is missing, which matches
    // the @Nullable fields.
    target.appTitle = Utils.findOptionalViewAsType(source, R.id.appTitle, "field 'appTitle'", TextView.class);
    target.appContentShort = Utils.findOptionalViewAsType(source, R.id.appContentShort, "field 'appContentShort'", TextView.class);
    target.ratingBar = Utils.findOptionalViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.appImage = Utils.findOptionalViewAsType(source, R.id.appImage, "field 'appImage'", ImageView.class);
    view = source.findViewById(R.id.appRowLayout);
    if (view != null) {
      appRowLayoutView = view;
      // The debouncing listener drops rapid repeat clicks, so a double tap reaches
      // onAppRowLayoutClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAppRowLayoutClicked();
        }
      });
    }
    view = source.findViewById(R.id.readMoreBt);
    if (view != null) {
      readMoreBtView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onReadMoreBtClicked();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AppRenderer target = this.target;
    // Clearing target marks the binding as released, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.appContentShort = null;
    target.ratingBar = null;
    target.appImage = null;

    // Listeners are detached only from views that were found at bind time.
    if (appRowLayoutView != null) {
      appRowLayoutView.setOnClickListener(null);
      appRowLayoutView = null;
    }
    if (readMoreBtView != null) {
      readMoreBtView.setOnClickListener(null);
      readMoreBtView = null;
    }
  }
}

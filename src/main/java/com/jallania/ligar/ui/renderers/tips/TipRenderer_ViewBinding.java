/*
 * Connects a TipRenderer to its inflated row. The constructor copies three optional views into the
 * renderer's fields. Where the row layout or read-more button exists, it attaches a debounced
 * click listener that calls the matching renderer handler. unbind undoes this once.
 */
package com.jallania.ligar.ui.renderers.tips;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallania.ligar.R;

public class TipRenderer_ViewBinding implements Unbinder {
  private TipRenderer target;

  /**
   * This is null when the layout has no tipRowLayout, and unbind checks for that.
   */
  private View tipRowLayoutView;

  private View readMoreBtView;

  @UiThread
  public TipRenderer_ViewBinding(final TipRenderer target, View source) {
    this.target = target;

    View view;
    // An optional lookup returns null instead of throwing when the id is missing.
    target.tipTitle = Utils.findOptionalViewAsType(source, R.id.tipTitle, "field 'tipTitle'", TextView.class);
    target.tipContentShort = Utils.findOptionalViewAsType(source, R.id.tipContentShort, "field 'tipContentShort'", TextView.class);
    target.typeTextView = Utils.findOptionalViewAsType(source, R.id.typeTextView, "field 'typeTextView'", TextView.class);
    view = source.findViewById(R.id.tipRowLayout);
    if (view != null) {
      tipRowLayoutView = view;
      // The debouncing listener drops rapid repeat clicks, so a double tap reaches
      // onTipRowLayoutClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTipRowLayoutClicked();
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
    TipRenderer target = this.target;
    // Clearing target marks the binding as released, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipTitle = null;
    target.tipContentShort = null;
    target.typeTextView = null;

    // Listeners are detached only from views that were found at bind time.
    if (tipRowLayoutView != null) {
      tipRowLayoutView.setOnClickListener(null);
      tipRowLayoutView = null;
    }
    if (readMoreBtView != null) {
      readMoreBtView.setOnClickListener(null);
      readMoreBtView = null;
    }
  }
}

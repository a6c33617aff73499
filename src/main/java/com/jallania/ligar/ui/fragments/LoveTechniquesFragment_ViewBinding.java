/*
 * Connects three clickable views in the fragment's layout to its click handlers and disconnects
 * them again. The constructor finds each required view by id, keeps it in a field and sets a
 * debouncing listener that forwards to the fragment method. unbind removes the listeners and drops
 * the views and the target. The constructor must run before unbind, and unbind may run only once.
 */
package com.jallania.ligar.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallania.ligar.R;

public class LoveTechniquesFragment_ViewBinding implements Unbinder {
  private LoveTechniquesFragment target;

  /**
   * Kept so unbind can remove the listener later; the fragment has no field for these views.
   */
  private View tipsLayoutView;

  private View phrasesLayoutView;

  private View complimentsLayoutView;

  @UiThread
  public LoveTechniquesFragment_ViewBinding(final LoveTechniquesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted string names the handler in that
    // error.
    view = Utils.findRequiredView(source, R.id.tipsLayout, "method 'onTipsLayoutClicked'");
    tipsLayoutView = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap calls
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the final constructor parameter, not the field, so the listener keeps calling
        // the fragment even after unbind nulls the field.
        target.onTipsLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.phrasesLayout, "method 'onPhrasesLayoutClicked'");
    phrasesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhrasesLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.complimentsLayout, "method 'onComplimentsLayoutClicked'");
    complimentsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComplimentsLayoutClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners is what stops clicks, because each listener holds the fragment
    // captured in the constructor rather than the field cleared above.
    tipsLayoutView.setOnClickListener(null);
    tipsLayoutView = null;
    phrasesLayoutView.setOnClickListener(null);
    phrasesLayoutView = null;
    complimentsLayoutView.setOnClickListener(null);
    complimentsLayoutView = null;
  }
}

/*
 * Binds eight views from an inflated layout onto fields of a LoveCalculatorResultFragment and
 * clears them again. The constructor looks up each view id in the source view, checks its type and
 * assigns it to the matching fragment field. unbind nulls those same fields and the stored target.
 * The constructor must run first, and unbind may run at most once.
 */
package com.jallania.ligar.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallania.ligar.R;

public class LoveCalculatorResultFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment; it becomes null after unbind, which is how a
   * second unbind is detected.
   */
  private LoveCalculatorResultFragment target;

  @UiThread
  public LoveCalculatorResultFragment_ViewBinding(LoveCalculatorResultFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, so a layout mismatch fails at bind time; the quoted string names the field in
    // that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.circularProgressbar, "field 'progressBar'", ProgressBar.class);
    target.percentageTextView = Utils.findRequiredViewAsType(source, R.id.tv, "field 'percentageTextView'", TextView.class);
    target.namesTextView = Utils.findRequiredViewAsType(source, R.id.namesTextView, "field 'namesTextView'", TextView.class);
    target.physicalCircularProgressbar = Utils.findRequiredViewAsType(source, R.id.physicalCircularProgressbar, "field 'physicalCircularProgressbar'", ProgressBar.class);
    target.physicalPercentageTextView = Utils.findRequiredViewAsType(source, R.id.physicalTv, "field 'physicalPercentageTextView'", TextView.class);
    target.mentalCircularProgressbar = Utils.findRequiredViewAsType(source, R.id.mentalCircularProgressbar, "field 'mentalCircularProgressbar'", ProgressBar.class);
    target.mentalPercentageTextView = Utils.findRequiredViewAsType(source, R.id.mentalTv, "field 'mentalPercentageTextView'", TextView.class);
    target.resultTextTextView = Utils.findRequiredViewAsType(source, R.id.resultTextTextView, "field 'resultTextTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveCalculatorResultFragment target = this.target;
    // Copying to a local lets the field be cleared before the fragment's fields are nulled; a
    // second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references to the views of the layout it was bound to.
    target.progressBar = null;
    target.percentageTextView = null;
    target.namesTextView = null;
    target.physicalCircularProgressbar = null;
    target.physicalPercentageTextView = null;
    target.mentalCircularProgressbar = null;
    target.mentalPercentageTextView = null;
    target.resultTextTextView = null;
  }
}

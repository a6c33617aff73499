/*
 * Connects a LoveCalculatorFragment to its inflated layout. The constructor looks up four required
 * views by id into the fragment's fields and routes clicks on the calculate button to
 * onLoveCalculatorBtTouched, and unbind undoes both.
 */
package com.jallania.ligar.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallania.ligar.R;

public class LoveCalculatorFragment_ViewBinding implements Unbinder {
  private LoveCalculatorFragment target;

  private View loveCalculatorBtView;

  @UiThread
  public LoveCalculatorFragment_ViewBinding(final LoveCalculatorFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type. The description string
    // names the field in that error.
    target.loveImage = Utils.findRequiredViewAsType(source, R.id.loveImage, "field 'loveImage'", ImageView.class);
    target.name1EditText = Utils.findRequiredViewAsType(source, R.id.name1EditText, "field 'name1EditText'", EditText.class);
    target.name2EditText = Utils.findRequiredViewAsType(source, R.id.name2EditText, "field 'name2EditText'", EditText.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_adplaceholder, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.loveCalculatorBt, "method 'onLoveCalculatorBtTouched'");
    loveCalculatorBtView = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap runs
    // the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoveCalculatorBtTouched();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveCalculatorFragment target = this.target;
    // The target field is nulled first, so a second unbind fails here instead of clearing the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loveImage = null;
    target.name1EditText = null;
    target.name2EditText = null;
    target.frameLayout = null;

    loveCalculatorBtView.setOnClickListener(null);
    loveCalculatorBtView = null;
  }
}

/*
 * Binds the ad row's placeholder FrameLayout for a TipAdRenderer on top of the three views and
 * click handlers the parent TipRenderer_ViewBinding sets up, and clears that field before handing
 * off to the parent's unbind.
 */
package com.jallania.ligar.ui.renderers.tips;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.jallania.ligar.R;

public class TipAdRenderer_ViewBinding extends TipRenderer_ViewBinding {
  private TipAdRenderer target;

  @UiThread
  public TipAdRenderer_ViewBinding(TipAdRenderer target, View source) {
    super(target, source);

    this.target = target;

    // This lookup is required, so a layout without fl_adplaceholder fails here instead of leaving
    // frameLayout null.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_adplaceholder, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TipAdRenderer target = this.target;
    // The target reference doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;

    // The parent keeps its own target copy and clears the shared views and listeners with it.
    super.unbind();
  }
}

/*
 * Connects a FooterView to its inflated row. The constructor looks up the footerView layout in the
 * source view and stores it in the holder. unbind clears that field once, after which the binding
 * is spent.
 */
package com.obralix.blockcallsms.block.mvp.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obralix.blockcallsms.R;

public class FooterView_ViewBinding implements Unbinder {
  private FooterView target;

  @UiThread
  public FooterView_ViewBinding(FooterView target, View source) {
    this.target = target;

    target.footerView = Utils.findRequiredViewAsType(source, R.id.footerView, "field 'footerView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FooterView target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footerView = null;
  }
}

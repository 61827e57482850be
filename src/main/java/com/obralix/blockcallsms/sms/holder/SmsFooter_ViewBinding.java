/*
 * Connects SmsFooter's layout field to the footerView id in the row when constructed, and releases
 * it on unbind.
 */
package com.obralix.blockcallsms.sms.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obralix.blockcallsms.R;

public class SmsFooter_ViewBinding implements Unbinder {
  private SmsFooter target;

  @UiThread
  public SmsFooter_ViewBinding(SmsFooter target, View source) {
    this.target = target;

    // Throws if the id is absent or the view it names is not a LinearLayout.
    target.mFooterView = Utils.findRequiredViewAsType(source, R.id.footerView, "field 'mFooterView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsFooter target = this.target;
    // Guards against a second unbind, because target becomes null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFooterView = null;
  }
}

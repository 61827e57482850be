/*
 * Connects the dialog's layout to its fields and click handler, and unbind later reverses it. The
 * constructor looks up both check boxes and the three clickable views. Each click listener is a
 * debouncing wrapper that passes the clicked view to handleClick, which then switches on the view
 * id.
 */
package com.obralix.blockcallsms.setting.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.blockcallsms.R;

public class EnableBlockingDialog_ViewBinding implements Unbinder {
  private EnableBlockingDialog target;

  private View view2131296270;

  private View view2131296423;

  private View view2131296285;

  @UiThread
  public EnableBlockingDialog_ViewBinding(final EnableBlockingDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error quoting the description string when the id is missing
    // or the view is not a CheckBox.
    target.mCall = Utils.findRequiredViewAsType(source, R.id.ckb_call, "field 'mCall'", CheckBox.class);
    target.mSMS = Utils.findRequiredViewAsType(source, R.id.ckb_sms, "field 'mSMS'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.image_cancel, "method 'handleClick'");
    // The view is kept so that unbind can detach its listener.
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_call, "method 'handleClick'");
    view2131296270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_sms, "method 'handleClick'");
    view2131296285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnableBlockingDialog target = this.target;
    // A second unbind throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and the listeners leaves no path from the views back to the dialog.
    target.mCall = null;
    target.mSMS = null;

    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296270.setOnClickListener(null);
    view2131296270 = null;
    view2131296285.setOnClickListener(null);
    view2131296285 = null;
  }
}

/*
 * Wires MessageOptionDialog's cancel image, delete button and copy button to its handleClick
 * method. No view fields are assigned, because the dialog declares only click targets. The three
 * views are kept in fields so that unbind can remove their listeners. unbind throws if it is
 * called a second time.
 */
package com.obralix.blockcallsms.sms.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.blockcallsms.R;

public class MessageOptionDialog_ViewBinding implements Unbinder {
  private MessageOptionDialog target;

  private View view2131296423;

  private View view2131296335;

  private View view2131296334;

  @UiThread
  public MessageOptionDialog_ViewBinding(final MessageOptionDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming handleClick in the message, if the layout lacks this id, so
    // the layout must contain all three ids.
    view = Utils.findRequiredView(source, R.id.image_cancel, "method 'handleClick'");
    view2131296423 = view;
    // Clicks are debounced here, which drops a rapid second tap before it can queue a second
    // delayed task in handleClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_delete, "method 'handleClick'");
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_copy, "method 'handleClick'");
    view2131296334 = view;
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
    MessageOptionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeat call fail the check just above, before it
    // reaches the nulled view fields.
    this.target = null;

    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
  }
}

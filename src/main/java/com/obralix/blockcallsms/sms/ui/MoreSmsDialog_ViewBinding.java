/*
 * Binds MoreSmsDialog to its layout. It stores the title TextView in mTextTitle and attaches a
 * debouncing click listener to the cancel image and to the delete, blacklist and whitelist
 * buttons; each listener calls handleClick with the pressed view. Holding the four views in fields
 * lets unbind detach every listener and clear mTextTitle, so the views stop referencing the
 * dialog. Construction needs all five ids in the layout, because each required-view lookup throws
 * otherwise.
 */
package com.obralix.blockcallsms.sms.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.blockcallsms.R;

public class MoreSmsDialog_ViewBinding implements Unbinder {
  private MoreSmsDialog target;

  private View view2131296423;

  private View view2131296335;

  private View view2131296330;

  private View view2131296340;

  @UiThread
  public MoreSmsDialog_ViewBinding(final MoreSmsDialog target, View source) {
    this.target = target;

    View view;
    // The value is assigned straight into the dialog's field, so mTextTitle must stay non-private
    // for this line to compile.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_cancel, "method 'handleClick'");
    view2131296423 = view;
    // The listener passes p0, the view that was clicked, so that handleClick can switch on its id.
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
    view = Utils.findRequiredView(source, R.id.button_blacklist, "method 'handleClick'");
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_whitelist, "method 'handleClick'");
    view2131296340 = view;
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
    MoreSmsDialog target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the view
    // fields that have already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;

    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
  }
}

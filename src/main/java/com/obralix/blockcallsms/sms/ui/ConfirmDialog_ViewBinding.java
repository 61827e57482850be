/*
 * Connects ConfirmDialog to its inflated layout. The constructor stores the two TextViews in
 * mTitle and mMessage and routes clicks on the continue and cancel buttons to handleClick. Each
 * button is kept in a field so that unbind can detach its listener. unbind may run only once; it
 * clears the dialog's view fields and both listeners.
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

public class ConfirmDialog_ViewBinding implements Unbinder {
  private ConfirmDialog target;

  private View view2131296333;

  private View view2131296332;

  @UiThread
  public ConfirmDialog_ViewBinding(final ConfirmDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name if the id is missing or the view
    // has another type, so the layout must supply both text views.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTitle'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'mMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_continue, "method 'handleClick'");
    view2131296333 = view;
    // The debouncing listener ignores a click that arrives before the re-enable step posted by the
    // previous click has run, so a double tap does not call handleClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'handleClick'");
    view2131296332 = view;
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
    ConfirmDialog target = this.target;
    // A repeat call throws here. Otherwise it would call setOnClickListener on the button fields
    // below, which have already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMessage = null;

    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
  }
}

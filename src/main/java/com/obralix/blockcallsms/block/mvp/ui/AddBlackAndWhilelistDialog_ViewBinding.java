/*
 * Connects the dialog's five clickable views to its handler methods and later disconnects them.
 * The constructor looks each view up by id under the given root and sets a listener that calls the
 * matching method. unbind removes every listener and drops the references. No fields of the dialog
 * are bound, and unbind may be called only once.
 */
package com.obralix.blockcallsms.block.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.blockcallsms.R;

public class AddBlackAndWhilelistDialog_ViewBinding implements Unbinder {
  private AddBlackAndWhilelistDialog target;

  /**
   * Each view is kept only so unbind can clear its listener. The listener holds the dialog through
   * the constructor's target parameter, so clearing it is what lets the dialog go.
   */
  private View viewCancel;

  private View viewAddContact;

  private View viewAddCallHistory;

  private View viewAddMessageHistory;

  private View viewAddNumber;

  @UiThread
  public AddBlackAndWhilelistDialog_ViewBinding(AddBlackAndWhilelistDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the quoted text names the handler in that
    // error message.
    view = Utils.findRequiredView(source, R.id.ivCancel, "method 'onClickCancel'");
    viewCancel = view;
    // The debouncing listener ignores a click that arrives before the main thread has finished
    // with the previous one, which keeps rapid double taps from running a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddContact, "method 'onClickAddContact'");
    viewAddContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddCallHistory, "method 'onClickAddCallHistory'");
    viewAddCallHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddCallHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddMessageHistory, "method 'onClickAddMessageHistory'");
    viewAddMessageHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddMessageHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddNumber, "method 'onClickAddNumber'");
    viewAddNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddNumber();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewAddContact.setOnClickListener(null);
    viewAddContact = null;
    viewAddCallHistory.setOnClickListener(null);
    viewAddCallHistory = null;
    viewAddMessageHistory.setOnClickListener(null);
    viewAddMessageHistory = null;
    viewAddNumber.setOnClickListener(null);
    viewAddNumber = null;
  }
}

/*
 * Butter Knife Unbinder for DialogConfirmAddContact. It fills the title, message and both button
 * fields from the dialog's root view. Debounced clicks on btn_yes go to onClickYes and clicks on
 * btn_no go to onClickNo, each with the clicked view. Only the constructor that takes an explicit
 * root view exists here. unbind nulls the fields, detaches both listeners and refuses to run
 * twice.
 */
package com.obralix.blockcallsms.block.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.blockcallsms.R;

public class DialogConfirmAddContact_ViewBinding implements Unbinder {
  private DialogConfirmAddContact target;

  private View viewBtnYes;

  private View viewBtnNo;

  @UiThread
  public DialogConfirmAddContact_ViewBinding(final DialogConfirmAddContact target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the dialog layout or the view has another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'tv_title'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_yes, "field 'btn_yes' and method 'onClickYes'");
    target.btn_yes = Utils.castView(view, R.id.btn_yes, "field 'btn_yes'", Button.class);
    viewBtnYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so the caller's single listener can read its id.
        target.onClickYes(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no, "field 'btn_no' and method 'onClickNo'");
    target.btn_no = Utils.castView(view, R.id.btn_no, "field 'btn_no'", Button.class);
    viewBtnNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNo(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogConfirmAddContact target = this.target;
    // A second unbind throws rather than touching listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_message = null;
    target.btn_yes = null;
    target.btn_no = null;

    viewBtnYes.setOnClickListener(null);
    viewBtnYes = null;
    viewBtnNo.setOnClickListener(null);
    viewBtnNo = null;
  }
}

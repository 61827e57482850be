/*
 * Butter Knife Unbinder for DialogMoreBlock. It fills mTextTitle and sends debounced clicks from
 * image_cancel, btn_remove, btn_call and btn_message to the dialog's single onClick handler, which
 * tells them apart by id. The four buttons are not fields of the dialog, so they are found only as
 * views and kept in this binder for unbind.
 */
package com.obralix.blockcallsms.block.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.blockcallsms.R;

public class DialogMoreBlock_ViewBinding implements Unbinder {
  private DialogMoreBlock target;

  private View viewImageCancel;

  private View viewBtnRemove;

  private View viewBtnCall;

  private View viewBtnMessage;

  @UiThread
  public DialogMoreBlock_ViewBinding(final DialogMoreBlock target, View source) {
    this.target = target;

    View view;
    // The title lookup throws if the id is missing or the view is not a TextView.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_cancel, "method 'onClick'");
    viewImageCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each button is found as a plain View, because it only needs a listener, not a cast.
    view = Utils.findRequiredView(source, R.id.btn_remove, "method 'onClick'");
    viewBtnRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'onClick'");
    viewBtnCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_message, "method 'onClick'");
    viewBtnMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogMoreBlock target = this.target;
    // A second unbind throws before any listener view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;

    // All four listeners are detached so the views no longer keep a reference to the dialog.
    viewImageCancel.setOnClickListener(null);
    viewImageCancel = null;
    viewBtnRemove.setOnClickListener(null);
    viewBtnRemove = null;
    viewBtnCall.setOnClickListener(null);
    viewBtnCall = null;
    viewBtnMessage.setOnClickListener(null);
    viewBtnMessage = null;
  }
}

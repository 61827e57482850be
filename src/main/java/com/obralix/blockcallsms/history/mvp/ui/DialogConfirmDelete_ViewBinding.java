/*
 * Connects a DialogConfirmDelete to its layout and can undo that once. The constructor finds the
 * message text, the title text and the delete button in the source view and stores them in the
 * dialog's fields. It also attaches debounced click listeners to the delete and cancel buttons.
 * unbind nulls those fields and detaches both listeners, and it throws if it is called a second
 * time.
 */
package com.obralix.blockcallsms.history.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.blockcallsms.R;

public class DialogConfirmDelete_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the binding as spent, so a later unbind throws
   * IllegalStateException.
   */
  private DialogConfirmDelete target;

  /**
   * Keeps the delete button so unbind can remove its listener even after the dialog's own field is
   * cleared.
   */
  private View view2131296321;

  private View view2131296320;

  @UiThread
  public DialogConfirmDelete_ViewBinding(final DialogConfirmDelete target, View source) {
    this.target = target;

    View view;
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    // The button is found once as a plain View, which is used for the listener, and is then cast
    // into the typed field; a missing id or a wrong type throws here.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onClickDelete'");
    target.btn_delete = Utils.castView(view, R.id.btn_delete, "field 'btn_delete'", Button.class);
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickDelete' and method 'onClickCancel'");
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete(p0);
        target.onClickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogConfirmDelete target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_message = null;
    target.tvTitle = null;
    target.btn_delete = null;

    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
  }
}

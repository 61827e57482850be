/*
 * Connects DialogMore to its layout: the title text goes into mTextTitle. Five views each get a
 * debounced listener that passes the clicked view to the one onClick method, which tells them
 * apart by id: the cancel image and the delete, call, message and whitelist buttons. Each
 * clickable view is kept in its own field so unbind, allowed only once, can detach every listener
 * and null the title field.
 */
package com.obralix.blockcallsms.history.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.blockcallsms.R;

public class DialogMore_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; if it is already null, a later unbind throws IllegalStateException.
   */
  private DialogMore target;

  private View view2131296423;

  private View view2131296321;

  private View view2131296319;

  private View view2131296323;

  private View view2131296318;

  @UiThread
  public DialogMore_ViewBinding(final DialogMore target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed text_title view makes construction fail at once instead of
    // leaving a null field.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_cancel, "method 'onClick'");
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The chained assignment stores the found view both in its field and in the local variable
    // used to attach the listener.
    view2131296321 = view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131296319 = view = Utils.findRequiredView(source, R.id.btn_call, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131296323 = view = Utils.findRequiredView(source, R.id.btn_message, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131296318 = view = Utils.findRequiredView(source, R.id.btn_add_whitelist, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogMore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;

    // Each listener is cleared before its field is nulled; the five pairs are independent, so
    // their order does not matter.
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
  }
}

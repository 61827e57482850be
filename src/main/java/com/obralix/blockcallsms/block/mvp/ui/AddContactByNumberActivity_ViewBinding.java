/*
 * Binds AddContactByNumberActivity's four view fields and six click handlers, and releases them in
 * unbind. The constructor fills the fields first and then sets the listeners, looking everything
 * up by id under the given root. unbind nulls the fields, removes each listener and drops the held
 * views. After unbind the activity's view fields are null, so no code may reach them from then on.
 */
package com.obralix.blockcallsms.block.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.blockcallsms.R;

public class AddContactByNumberActivity_ViewBinding implements Unbinder {
  private AddContactByNumberActivity target;

  /**
   * Held only so unbind can remove its listener.
   */
  private View viewBack;

  private View viewSelected;

  private View viewFullNumber;

  private View viewBeginWith;

  private View viewEndWith;

  private View viewClear;

  @UiThread
  public AddContactByNumberActivity_ViewBinding(AddContactByNumberActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddContactByNumberActivity_ViewBinding(AddContactByNumberActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view found is not of the given class; the quoted text
    // names the field in the error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.et_input_number = Utils.findRequiredViewAsType(source, R.id.tv_input_number, "field 'et_input_number'", EditText.class);
    target.rg_type_number = Utils.findRequiredViewAsType(source, R.id.rg_type_number, "field 'rg_type_number'", RadioGroup.class);
    target.ads_container = Utils.findRequiredViewAsType(source, R.id.ads_container, "field 'ads_container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSelected, "method 'onClickSelected'");
    viewSelected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelected();
      }
    });
    // The three radio buttons share one handler and pass the clicked view, which is how
    // onRadioButtonClick tells them apart by id.
    view = Utils.findRequiredView(source, R.id.rb_full_number, "method 'onRadioButtonClick'");
    viewFullNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRadioButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_begin_with, "method 'onRadioButtonClick'");
    viewBeginWith = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRadioButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_end_with, "method 'onRadioButtonClick'");
    viewEndWith = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRadioButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClear'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClear();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is cleared before the activity's view fields are nulled.
    AddContactByNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.et_input_number = null;
    target.rg_type_number = null;
    target.ads_container = null;

    // Removing each listener matters because each one holds the activity through the constructor's
    // target parameter, which stays set after this.target is cleared.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSelected.setOnClickListener(null);
    viewSelected = null;
    viewFullNumber.setOnClickListener(null);
    viewFullNumber = null;
    viewBeginWith.setOnClickListener(null);
    viewBeginWith = null;
    viewEndWith.setOnClickListener(null);
    viewEndWith = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
  }
}

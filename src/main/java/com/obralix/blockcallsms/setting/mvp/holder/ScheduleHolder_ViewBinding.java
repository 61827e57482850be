/*
 * Wires a ScheduleHolder to its row layout. The constructor looks up the label and check views
 * into the holder's fields and puts a debouncing click listener on the row container that forwards
 * taps to onClickRow. Unbind clears the fields and detaches the listener. Bind and onClickRow read
 * these fields, so using the holder after unbind fails.
 */
package com.obralix.blockcallsms.setting.mvp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.blockcallsms.R;

/**
 * Binds the row's label and check, and routes a tap on the row to onClickRow.
 */
public class ScheduleHolder_ViewBinding implements Unbinder {
  private ScheduleHolder target;

  private View viewLayoutScheduleDay;

  @UiThread
  public ScheduleHolder_ViewBinding(final ScheduleHolder target, View source) {
    this.target = target;

    View view;
    target.mDay = Utils.findRequiredViewAsType(source, R.id.text_day, "field 'mDay'", TextView.class);
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.ckb_day, "field 'mCheck'", CheckBox.class);
    // The container takes the click, so a tap anywhere on the row reaches onClickRow. The view is
    // kept so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.layout_schedule_day, "method 'onClickRow'");
    viewLayoutScheduleDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRow(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleHolder target = this.target;
    // A second unbind is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDay = null;
    target.mCheck = null;

    viewLayoutScheduleDay.setOnClickListener(null);
    viewLayoutScheduleDay = null;
  }
}

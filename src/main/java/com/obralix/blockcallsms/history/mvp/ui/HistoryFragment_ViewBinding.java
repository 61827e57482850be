/*
 * Binds HistoryFragment to its layout. It stores the bottom tab row and the ViewPager in the
 * fragment's fields and puts debounced click listeners on the three tab views. Each listener calls
 * the fragment's matching tab handler with no arguments. unbind is valid only once; it nulls both
 * fields and removes all three listeners.
 */
package com.obralix.blockcallsms.history.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.blockcallsms.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  private View view2131296610;

  private View view2131296611;

  private View view2131296612;

  @UiThread
  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is missing or belongs to another type, so llBottomTab and
    // viewPager are never null once binding succeeds.
    target.llBottomTab = Utils.findRequiredViewAsType(source, R.id.llBottomTab, "field 'llBottomTab'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The tab views are stored only in this binding and not on the fragment, so unbind can still
    // reach them to detach their listeners.
    view = Utils.findRequiredView(source, R.id.tab_all_call_history, "method 'onClickAllCallSmsHistory'");
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAllCallSmsHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_call_history, "method 'onClickCallHistory'");
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCallHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_sms_history, "method 'onClickSmsHistory'");
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSmsHistory();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    // The first call nulls target, so a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBottomTab = null;
    target.viewPager = null;

    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}

/*
 * Looks up MainActivity's bound views by id under a root view, assigns them to its fields and
 * wires the warning icon's click to onClickWarning. unbind undoes all of this once; any missing id
 * or wrong view type makes binding throw.
 */
package com.obralix.blockcallsms.home.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.blockcallsms.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View ivWarningView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view serves as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ads_container = Utils.findRequiredViewAsType(source, R.id.ads_container, "field 'ads_container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_warning, "field 'ivWarning' and method 'onClickWarning'");
    target.ivWarning = Utils.castView(view, R.id.iv_warning, "field 'ivWarning'", ImageView.class);
    // Kept so that unbind can remove the click listener.
    ivWarningView = view;
    // The debouncing listener ignores a second click that arrives before the main thread's next
    // pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWarning();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.ads_container = null;
    target.ivWarning = null;

    ivWarningView.setOnClickListener(null);
    ivWarningView = null;
  }
}

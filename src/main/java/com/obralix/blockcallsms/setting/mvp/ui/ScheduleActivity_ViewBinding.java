/*
 * Connects ScheduleActivity's view fields, click handler and colour ints to its layout, and unbind
 * undoes the view links. The constructor looks up every bound view under the given root. It puts a
 * debouncing listener that forwards to handleClicked on each of the eight time labels, then
 * resolves four colour resources. Each clickable view is also held in a view field so unbind can
 * remove its listener. unbind may run only once.
 */
package com.obralix.blockcallsms.setting.mvp.ui;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.blockcallsms.R;

public class ScheduleActivity_ViewBinding implements Unbinder {
  private ScheduleActivity target;

  private View view2131296626;

  private View view2131296628;

  private View view2131296649;

  private View view2131296651;

  private View view2131296625;

  private View view2131296627;

  private View view2131296648;

  private View view2131296650;

  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must
    // already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleActivity_ViewBinding(final ScheduleActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error quoting the description string when the id is
    // missing or the view is not of the requested class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_parent, "field 'mScrollView'", NestedScrollView.class);
    target.mBlacklist = Utils.findRequiredViewAsType(source, R.id.switch_schedule_blacklist, "field 'mBlacklist'", Switch.class);
    target.mWhitelist = Utils.findRequiredViewAsType(source, R.id.switch_schedule_whitelist, "field 'mWhitelist'", Switch.class);
    target.mRvBlackListSchedule = Utils.findRequiredViewAsType(source, R.id.rv_blacklist_schedule, "field 'mRvBlackListSchedule'", RecyclerView.class);
    target.mRvWhiteListSchedule = Utils.findRequiredViewAsType(source, R.id.rv_whitelist_schedule, "field 'mRvWhiteListSchedule'", RecyclerView.class);
    target.mBlacklistParent = Utils.findRequiredViewAsType(source, R.id.blacklist_parent, "field 'mBlacklistParent'", ViewGroup.class);
    target.mWhitelistParent = Utils.findRequiredViewAsType(source, R.id.whitelist_parent, "field 'mWhitelistParent'", ViewGroup.class);
    target.mBlacklistGroup = Utils.findRequiredViewAsType(source, R.id.blacklist_group, "field 'mBlacklistGroup'", ViewGroup.class);
    target.mWhitelistGroup = Utils.findRequiredViewAsType(source, R.id.whitelist_group, "field 'mWhitelistGroup'", ViewGroup.class);
    // For the four _2 labels one lookup serves two purposes. castView checks that the view is a
    // TextView for the field, and the same view receives the click listener.
    view = Utils.findRequiredView(source, R.id.text_blacklist_from_2, "field 'mTimeBlacklistFrom' and method 'handleClicked'");
    target.mTimeBlacklistFrom = Utils.castView(view, R.id.text_blacklist_from_2, "field 'mTimeBlacklistFrom'", TextView.class);
    // The view is kept so that unbind can detach its listener.
    view2131296626 = view;
    // doClick passes the clicked view on, so handleClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_blacklist_to_2, "field 'mTimeBlacklistTo' and method 'handleClicked'");
    target.mTimeBlacklistTo = Utils.castView(view, R.id.text_blacklist_to_2, "field 'mTimeBlacklistTo'", TextView.class);
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_whitelist_from_2, "field 'mTimeWhitelistFrom' and method 'handleClicked'");
    target.mTimeWhitelistFrom = Utils.castView(view, R.id.text_whitelist_from_2, "field 'mTimeWhitelistFrom'", TextView.class);
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_whitelist_to_2, "field 'mTimeWhitelistTo' and method 'handleClicked'");
    target.mTimeWhitelistTo = Utils.castView(view, R.id.text_whitelist_to_2, "field 'mTimeWhitelistTo'", TextView.class);
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClicked(p0);
      }
    });
    target.ads_container = Utils.findRequiredViewAsType(source, R.id.ads_container, "field 'ads_container'", FrameLayout.class);
    // The _1 labels have no field. They are looked up only to receive a click listener, and
    // handleClicked treats each one like its _2 partner.
    view = Utils.findRequiredView(source, R.id.text_blacklist_from_1, "method 'handleClicked'");
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_blacklist_to_1, "method 'handleClicked'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_whitelist_from_1, "method 'handleClicked'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_whitelist_to_1, "method 'handleClicked'");
    view2131296650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClicked(p0);
      }
    });
    // The colours are resolved once, from the root view's context. Later configuration changes do
    // not reach these ints unless the binding is created again.
    Context context = source.getContext();
    target.mColorAccent = ContextCompat.getColor(context, R.color.colorAccent);
    target.mColorWhite = ContextCompat.getColor(context, R.color.color_white);
    target.mColorBlack = ContextCompat.getColor(context, R.color.colorTextBlack);
    target.mColorTextWhite = ContextCompat.getColor(context, R.color.colorTextWhite);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleActivity target = this.target;
    // A second call throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fifteen view fields are nulled. The colour ints are left as they are, since they hold no
    // view reference.
    target.mToolbar = null;
    target.mScrollView = null;
    target.mBlacklist = null;
    target.mWhitelist = null;
    target.mRvBlackListSchedule = null;
    target.mRvWhiteListSchedule = null;
    target.mBlacklistParent = null;
    target.mWhitelistParent = null;
    target.mBlacklistGroup = null;
    target.mWhitelistGroup = null;
    target.mTimeBlacklistFrom = null;
    target.mTimeBlacklistTo = null;
    target.mTimeWhitelistFrom = null;
    target.mTimeWhitelistTo = null;
    target.ads_container = null;

    // Each of the eight click listeners is removed, so the views no longer point back to the
    // activity through the forwarding listeners.
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296650.setOnClickListener(null);
    view2131296650 = null;
  }
}

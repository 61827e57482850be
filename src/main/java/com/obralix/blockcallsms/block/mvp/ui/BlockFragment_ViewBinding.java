/*
 * Each clickable view is found once, cast to its field's type and also kept in a private reference
 * so its listener can be removed later. The constructor throws on a missing or mistyped view.
 * Unbind clears the fragment's fields, then the listeners, and only one unbind is allowed.
 */
package com.obralix.blockcallsms.block.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.widget.ItemBottomTab;

/**
 * Binds the pager, the bottom bar with its two tabs and the add button of BlockFragment, and wires
 * the clicks.
 */
public class BlockFragment_ViewBinding implements Unbinder {
  private BlockFragment target;

  /**
   * These hold the clickable views apart from the target's fields, which unbind nulls first, so
   * the listeners can still be detached afterwards.
   */
  private View viewTabBlacklist;

  private View viewTabWhitelist;

  private View viewFabAdd;

  @UiThread
  public BlockFragment_ViewBinding(final BlockFragment target, View source) {
    this.target = target;

    View view;
    target.llBottomTab = Utils.findRequiredViewAsType(source, R.id.llBottomTab, "field 'llBottomTab'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // One lookup serves both the field and the click method; the message names both, so an error
    // from a missing id covers each.
    view = Utils.findRequiredView(source, R.id.tab_blacklist, "field 'tabBlacklist' and method 'onClickBlacklist'");
    // castView throws IllegalStateException when the view with this id is not an ItemBottomTab.
    target.tabBlacklist = Utils.castView(view, R.id.tab_blacklist, "field 'tabBlacklist'", ItemBottomTab.class);
    viewTabBlacklist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickBlacklist updates the highlighted tab and the presenter's target list before it
        // moves the pager, with no animation.
        target.onClickBlacklist();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_whitelist, "field 'tabWhitelist' and method 'onClickWhitelist'");
    target.tabWhitelist = Utils.castView(view, R.id.tab_whitelist, "field 'tabWhitelist'", ItemBottomTab.class);
    viewTabWhitelist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWhitelist();
      }
    });
    view = Utils.findRequiredView(source, R.id.fabAdd, "field 'fabAdd' and method 'onClickAdd'");
    target.fabAdd = Utils.castView(view, R.id.fabAdd, "field 'fabAdd'", FloatingActionButton.class);
    viewFabAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickAdd reads viewPager.getCurrentItem(), which relies on viewPager being bound above
        // before any click arrives.
        target.onClickAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockFragment target = this.target;
    // A second unbind throws here, leaving the fields as they are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBottomTab = null;
    target.viewPager = null;
    target.tabBlacklist = null;
    target.tabWhitelist = null;
    // With fabAdd null, BlockFragment's setAddButtonVisible ignores later calls from the list
    // tabs.
    target.fabAdd = null;

    // The listeners capture the fragment, so clearing them keeps the views from holding on to it.
    viewTabBlacklist.setOnClickListener(null);
    viewTabBlacklist = null;
    viewTabWhitelist.setOnClickListener(null);
    viewTabWhitelist = null;
    viewFabAdd.setOnClickListener(null);
    viewFabAdd = null;
  }
}

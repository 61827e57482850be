/*
 * The constructor throws if any id is missing from the inflated layout or has an unexpected type.
 * Each bound view is written straight into the fragment's package-visible fields, and the two
 * button views are also kept here so their listeners can be removed. A binding can be unbound only
 * once.
 */
package com.obralix.blockcallsms.block.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.widget.EmptyRecyclerView;
import com.obralix.blockcallsms.base.widget.EmptyView;
import com.obralix.blockcallsms.base.widget.MaterialSearchView;

/**
 * Binds the list page's views (layout fragment_blacklist_tab) and the delete bar's two buttons;
 * unbind undoes both.
 */
public class BlackAndWhiteListTab_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so null here means the binding has already been
   * released.
   */
  private BlackAndWhiteListTab target;

  /**
   * Kept only so that unbind can detach the listener this binding installed.
   */
  private View viewActionCancel;

  private View viewActionDelete;

  @UiThread
  public BlackAndWhiteListTab_ViewBinding(final BlackAndWhiteListTab target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is absent
    // or the view has another class.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", MaterialSearchView.class);
    target.rlBlock = Utils.findRequiredViewAsType(source, R.id.rlBlock, "field 'rlBlock'", EmptyRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.fabDeleteAll = Utils.findRequiredViewAsType(source, R.id.fabDeleteAll, "field 'fabDeleteAll'", FloatingActionButton.class);
    target.mDeleteBar = Utils.findRequiredViewAsType(source, R.id.delete_bar, "field 'mDeleteBar'", FrameLayout.class);
    // Cancel and delete share onHandlerLongClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.action_cancel, "method 'onHandlerLongClick'");
    viewActionCancel = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on cancel or delete
    // reaches the presenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHandlerLongClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_delete, "method 'onHandlerLongClick'");
    viewActionDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHandlerLongClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackAndWhiteListTab target = this.target;
    // A repeated unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's onEvent sees rlBlock as null and skips reloading, so a
    // list-change event after release does nothing.
    target.search = null;
    target.rlBlock = null;
    target.emptyView = null;
    target.fabDeleteAll = null;
    target.mDeleteBar = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from holding
    // on to it.
    viewActionCancel.setOnClickListener(null);
    viewActionCancel = null;
    viewActionDelete.setOnClickListener(null);
    viewActionDelete = null;
  }
}

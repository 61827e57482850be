/*
 * Finds the list fragment's views by id under the given root, stores them in its fields, and
 * routes clicks on four views to handleClick. The floating button and block button are stored on
 * the fragment and also get a listener, while the cancel and delete actions only get a listener.
 * Each listener is a debouncing one, so a click arriving before the main thread has processed the
 * previous one is dropped. unbind clears the fragment's fields and detaches all four listeners; a
 * second call throws IllegalStateException.
 */
package com.obralix.blockcallsms.sms.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.blockcallsms.R;

public class SmsFragment_ViewBinding implements Unbinder {
  private SmsFragment target;

  /**
   * These four references let unbind detach the click listeners later.
   */
  private View viewFabNewMessage;

  private View viewButtonBlockSms;

  private View viewActionCancel;

  private View viewActionDelete;

  @UiThread
  public SmsFragment_ViewBinding(final SmsFragment target, View source) {
    this.target = target;

    target.mRvSms = Utils.findRequiredViewAsType(source, R.id.rv_sms, "field 'mRvSms'", RecyclerView.class);
    View view;
    // Looked up as a plain view first and then checked against the field type; the error text
    // names both the field and the method so a missing id can be traced.
    view = Utils.findRequiredView(source, R.id.fab_new_message, "field 'mFabNewMessage' and method 'handleClick'");
    target.mFabNewMessage = Utils.castView(view, R.id.fab_new_message, "field 'mFabNewMessage'", FloatingActionButton.class);
    viewFabNewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every click goes to the same handleClick, which tells the views apart by id.
        target.handleClick(clickedView);
      }
    });
    target.mTextBlockSms = Utils.findRequiredViewAsType(source, R.id.text_block_sms, "field 'mTextBlockSms'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_block_sms, "field 'mButtonBlockSms' and method 'handleClick'");
    target.mButtonBlockSms = Utils.castView(view, R.id.button_block_sms, "field 'mButtonBlockSms'", Button.class);
    viewButtonBlockSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleClick(clickedView);
      }
    });
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ProgressBar.class);
    target.mLayoutAds = Utils.findRequiredViewAsType(source, R.id.layout_ads, "field 'mLayoutAds'", FrameLayout.class);
    target.mDeleteBar = Utils.findRequiredViewAsType(source, R.id.delete_bar, "field 'mDeleteBar'", FrameLayout.class);
    // The fragment has no field for this view; only the click route is set up.
    view = Utils.findRequiredView(source, R.id.action_cancel, "method 'handleClick'");
    viewActionCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_delete, "method 'handleClick'");
    viewActionDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views are cleared from the fragment before their listeners are removed below.
    target.mRvSms = null;
    target.mFabNewMessage = null;
    target.mTextBlockSms = null;
    target.mButtonBlockSms = null;
    target.mLayoutEmpty = null;
    target.mLoading = null;
    target.mLayoutAds = null;
    target.mDeleteBar = null;

    // Removing the listeners means the views no longer reach the fragment after unbinding.
    viewFabNewMessage.setOnClickListener(null);
    viewFabNewMessage = null;
    viewButtonBlockSms.setOnClickListener(null);
    viewButtonBlockSms = null;
    viewActionCancel.setOnClickListener(null);
    viewActionCancel = null;
    viewActionDelete.setOnClickListener(null);
    viewActionDelete = null;
  }
}

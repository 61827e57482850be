/*
 * Looks up the conversation screen's views by id and stores them in the activity's fields, then
 * clears them again on unbind. The one-argument constructor searches from the window's decor view,
 * so the content view must already be set. Each lookup throws an exception naming the field if the
 * id is missing or the view has the wrong type. unbind clears the stored target first, so a second
 * call throws IllegalStateException.
 */
package com.obralix.blockcallsms.sms.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obralix.blockcallsms.R;

public class SmsDetailActivity_ViewBinding implements Unbinder {
  private SmsDetailActivity target;

  @UiThread
  public SmsDetailActivity_ViewBinding(SmsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsDetailActivity_ViewBinding(SmsDetailActivity target, View source) {
    this.target = target;

    target.mRvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'mRvMessage'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTitle'", TextView.class);
    target.mInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'mInput'", EditText.class);
    // These four are kept as plain View, so any view type with these ids is accepted.
    target.imgBack = Utils.findRequiredView(source, R.id.image_back, "field 'imgBack'");
    target.imgSend = Utils.findRequiredView(source, R.id.image_send, "field 'imgSend'");
    target.imgCall = Utils.findRequiredView(source, R.id.image_call, "field 'imgCall'");
    target.imgMore = Utils.findRequiredView(source, R.id.image_more, "field 'imgMore'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMessage = null;
    target.mTitle = null;
    target.mInput = null;
    target.imgBack = null;
    target.imgSend = null;
    target.imgCall = null;
    target.imgMore = null;
  }
}

/*
 * Fills every SmsHolder field from its row view and the view's context. Seven views are looked up
 * by id and must exist with the right type. Then two colors, two pixel sizes and the warning
 * drawable are resolved. unbind sets the view fields to null and may run only once.
 */
package com.obralix.blockcallsms.sms.holder;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obralix.blockcallsms.R;

public class SmsHolder_ViewBinding implements Unbinder {
  private SmsHolder target;

  @UiThread
  public SmsHolder_ViewBinding(SmsHolder target, View source) {
    this.target = target;

    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'mCheckbox'", CheckBox.class);
    target.mAvatarName = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'mAvatarName'", TextView.class);
    // Found as a plain View, since the marker is only shown or hidden and never cast.
    target.mNewMessage = Utils.findRequiredView(source, R.id.view_new_message, "field 'mNewMessage'");
    target.mName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mName'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'mContent'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'mDate'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTime'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorMessageError = ContextCompat.getColor(context, R.color.colorMessageError);
    target.colorMessageComplete = ContextCompat.getColor(context, R.color.colorTextSecondary);
    // Dimensions are converted to whole pixels, which matches the int fields used for the
    // drawable's bounds and padding.
    target.mDrawableSize = res.getDimensionPixelSize(R.dimen._12sdp);
    target.mDrawablePadding = res.getDimensionPixelSize(R.dimen._6sdp);
    target.drawableWarning = ContextCompat.getDrawable(context, R.drawable.ic_warning);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsHolder target = this.target;
    // A second call throws here, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resource values stay assigned; only the view references are dropped.
    target.mCheckbox = null;
    target.mAvatarName = null;
    target.mNewMessage = null;
    target.mName = null;
    target.mContent = null;
    target.mDate = null;
    target.mTime = null;
  }
}

/*
 * Fills an ItemCallLogHolder's fields from its row view and resources. Eight views are looked up
 * by id and cast, failing through Utils.findRequiredViewAsType when one is missing. Then three
 * colors, three pixel sizes and four drawables are loaded through the row's Context. unbind clears
 * only the view fields, leaving the colors, sizes and drawables in place, and rejects a second
 * call.
 */
package com.obralix.blockcallsms.block.mvp.adapter.holder;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.widget.avatarview.AvatarView;

public class ItemCallLogHolder_ViewBinding implements Unbinder {
  private ItemCallLogHolder target;

  @UiThread
  public ItemCallLogHolder_ViewBinding(ItemCallLogHolder target, View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AvatarView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.ivTypeCall = Utils.findRequiredViewAsType(source, R.id.ivTypeCall, "field 'ivTypeCall'", ImageView.class);
    target.tv_num_phone_and_date = Utils.findRequiredViewAsType(source, R.id.tv_num_phone_and_date, "field 'tv_num_phone_and_date'", TextView.class);
    target.iv_message_error = Utils.findRequiredViewAsType(source, R.id.iv_message_error, "field 'iv_message_error'", ImageView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorMessageError = ContextCompat.getColor(context, R.color.colorMessageError);
    // colorMessageComplete takes its value from colorTextSecondary, so the field name and the
    // resource name differ.
    target.colorMessageComplete = ContextCompat.getColor(context, R.color.colorTextSecondary);
    target.colorTextPrimary = ContextCompat.getColor(context, R.color.colorTextPrimary);
    target.mDrawableSize = res.getDimensionPixelSize(R.dimen._12sdp);
    target.mDrawableSizeTypeCall = res.getDimensionPixelSize(R.dimen._15sdp);
    target.dimenText = res.getDimensionPixelSize(R.dimen._18sdp);
    // The drawables are loaded here without bounds. The holder's constructor later sets their
    // bounds from the sizes read just above.
    target.drawableWarning = ContextCompat.getDrawable(context, R.drawable.ic_warning);
    target.drawableMissCall = ContextCompat.getDrawable(context, R.drawable.ic_mis_call);
    target.drawableIncoming = ContextCompat.getDrawable(context, R.drawable.ic_incoming);
    target.drawableOutcoming = ContextCompat.getDrawable(context, R.drawable.ic_outgoing);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemCallLogHolder target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.avatar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.ivTypeCall = null;
    target.tv_num_phone_and_date = null;
    target.iv_message_error = null;
    target.rlContent = null;
  }
}

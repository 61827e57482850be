/*
 * Fills an ItemHistoryViewHolder's view fields and its text dimension from the inflated row, and
 * clears them again later. Each view is looked up by id and cast to the field's type, and the
 * lookup throws if the id is absent or the view has another type. unbind nulls the view fields and
 * may run only once per binding.
 */
package com.obralix.blockcallsms.history.mvp.adapter.holder;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.widget.ExpandableTextView;
import com.obralix.blockcallsms.base.widget.avatarview.AvatarView;

public class ItemHistoryViewHolder_ViewBinding implements Unbinder {
  private ItemHistoryViewHolder target;

  @UiThread
  public ItemHistoryViewHolder_ViewBinding(ItemHistoryViewHolder target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AvatarView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", ExpandableTextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);

    Context context = source.getContext();
    // The _18sdp dimension is read in whole pixels and becomes the text size of the avatar
    // placeholder.
    target.dimenText = context.getResources().getDimensionPixelSize(R.dimen._18sdp);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemHistoryViewHolder target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; dimenText is an int and keeps its value.
    target.rootView = null;
    target.avatar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tv_date = null;
    target.tv_time = null;
    target.checkBox = null;
  }
}

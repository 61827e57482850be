/*
 * Butter Knife view binding for ItemContactHolder. The constructor looks up each annotated view by
 * id in source, casts it to the field's type and stores it in the holder, then reads the dimension
 * resource into dimenText. unbind is one-shot: it drops the holder reference and nulls the view
 * fields.
 */
package com.obralix.blockcallsms.block.mvp.adapter.holder;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.widget.avatarview.AvatarView;

public class ItemContactHolder_ViewBinding implements Unbinder {
  private ItemContactHolder target;

  @UiThread
  public ItemContactHolder_ViewBinding(ItemContactHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // source or the view has another type.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AvatarView.class);
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.section_title, "field 'tvSection'", TextView.class);
    target.llContentCheck = Utils.findRequiredViewAsType(source, R.id.llContentCheck, "field 'llContentCheck'", LinearLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize rounds the dimension to whole pixels, which is why dimenText is an
    // int.
    target.dimenText = res.getDimensionPixelSize(R.dimen._18sdp);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemContactHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.tvPhone = null;
    target.tvName = null;
    target.avatar = null;
    target.tvSection = null;
    // dimenText is a primitive and keeps its value, since it cannot be nulled.
    target.llContentCheck = null;
  }
}

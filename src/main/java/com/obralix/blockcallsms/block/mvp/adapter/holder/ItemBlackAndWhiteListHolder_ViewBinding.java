/*
 * Fills an ItemBlackAndWhiteListHolder's annotated fields from its row view. Each view is looked
 * up by id and cast to its declared type, and Utils.findRequiredViewAsType fails if the id is
 * absent or the view has another type. The _18sdp dimension is resolved to pixels through the
 * row's resources. unbind clears the view fields once and rejects a second call.
 */
package com.obralix.blockcallsms.block.mvp.adapter.holder;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.widget.avatarview.AvatarView;

public class ItemBlackAndWhiteListHolder_ViewBinding implements Unbinder {
  private ItemBlackAndWhiteListHolder target;

  @UiThread
  public ItemBlackAndWhiteListHolder_ViewBinding(ItemBlackAndWhiteListHolder target,
      View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AvatarView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);

    // dimenText is read once here, in pixels for the row's current configuration. unbind does not
    // reset it, since it is a primitive.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.dimenText = res.getDimensionPixelSize(R.dimen._18sdp);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemBlackAndWhiteListHolder target = this.target;
    // A repeated unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.iv_more = null;
    target.rl_content = null;
    target.checkBox = null;
  }
}

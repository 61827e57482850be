/*
 * Fills ItemBottomTab's three view fields by looking up required views of the expected type by id
 * under the source view, and clears them again on unbind. The one-argument constructor searches
 * within the target itself.
 */
package com.obralix.blockcallsms.base.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obralix.blockcallsms.R;

public class ItemBottomTab_ViewBinding implements Unbinder {
  private ItemBottomTab target;

  @UiThread
  public ItemBottomTab_ViewBinding(ItemBottomTab target) {
    this(target, target);
  }

  @UiThread
  public ItemBottomTab_ViewBinding(ItemBottomTab target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.rlItemBottom = Utils.findRequiredViewAsType(source, R.id.rlItemBottom, "field 'rlItemBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemBottomTab target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once; the fields are nulled only after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imgIcon = null;
    target.rlItemBottom = null;
  }
}

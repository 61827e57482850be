/*
 * Looks up the three TextViews of a SelectContactHolder row by id when it is constructed, and sets
 * them back to null on unbind, which may be called only once.
 */
package com.obralix.blockcallsms.sms.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obralix.blockcallsms.R;

public class SelectContactHolder_ViewBinding implements Unbinder {
  private SelectContactHolder target;

  @UiThread
  public SelectContactHolder_ViewBinding(SelectContactHolder target, View source) {
    this.target = target;

    // Throws if a view is missing or is not a TextView, so the row layout must contain all three
    // ids.
    target.mAvatarName = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'mAvatarName'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mName'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectContactHolder target = this.target;
    // target is cleared just below, so any repeat call to unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarName = null;
    target.mName = null;
    target.mContent = null;
  }
}

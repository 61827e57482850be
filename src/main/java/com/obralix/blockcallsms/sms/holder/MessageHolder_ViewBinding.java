/*
 * Fills a MessageHolder's fields from its row view and resources. The two text views are required
 * and found by id, the progress bar is optional, and the colors, pixel sizes and warning drawable
 * are resolved from the view's context. unbind clears only the view references and may run only
 * once.
 */
package com.obralix.blockcallsms.sms.holder;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obralix.blockcallsms.R;

public class MessageHolder_ViewBinding implements Unbinder {
  private MessageHolder target;

  @UiThread
  public MessageHolder_ViewBinding(MessageHolder target, View source) {
    this.target = target;

    target.mContent = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'mContent'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTime'", TextView.class);
    // Returns null when the layout lacks the loading view, which is why MessageHolder checks
    // mLoading for null before using it.
    target.mLoading = Utils.findOptionalViewAsType(source, R.id.loading, "field 'mLoading'", ProgressBar.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorMessageError = ContextCompat.getColor(context, R.color.colorMessageError);
    // The receiver and sender colors are read from the same resource.
    target.colorMessageCompleteReceiver = ContextCompat.getColor(context, R.color.colorTextWhite);
    target.colorMessageCompleteSender = ContextCompat.getColor(context, R.color.colorTextWhite);
    target.mDrawableSize = res.getDimensionPixelSize(R.dimen._12sdp);
    target.mDrawablePadding = res.getDimensionPixelSize(R.dimen._6sdp);
    target.drawableWarning = ContextCompat.getDrawable(context, R.drawable.ic_warning);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageHolder target = this.target;
    // A second unbind throws here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Colors, sizes and the drawable stay assigned; only the view references are released.
    target.mContent = null;
    target.mTime = null;
    target.mLoading = null;
  }
}

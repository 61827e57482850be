/*
 * Binds one message in a conversation list: it shows the message's time and body, then picks a
 * text color, a warning icon and an optional progress spinner from the message type and status.
 * Received messages always render plainly. Outgoing ones are styled as complete or as error
 * through showComplete and showError, which share the warning drawable sized once in the
 * constructor. Each bind also registers the holder as the long-click listener on both the message
 * text and the whole row.
 */
package com.obralix.blockcallsms.sms.holder;

import android.graphics.drawable.Drawable;
import android.provider.Telephony.Sms;
import android.support.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindView;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.adapter.BaseHolder;
import com.obralix.blockcallsms.base.utils.DateTimeUtils;
import com.obralix.blockcallsms.sms.mvp.model.entity.MessageForm;

public class MessageHolder extends BaseHolder<MessageForm> {


    @BindView(R.id.text_time)
    TextView mTime;
    @BindView(R.id.text_message)
    TextView mContent;
    @Nullable
    @BindView(R.id.loading)
    ProgressBar mLoading;
    /**
     * This and the sender color resolve to the same resource, so received text and completed sent
     * text share one color.
     */
    @BindColor(R.color.colorTextWhite)
    int colorMessageCompleteReceiver;
    @BindColor(R.color.colorTextWhite)
    int colorMessageCompleteSender;
    @BindColor(R.color.colorMessageError)
    int colorMessageError;
    @BindDrawable(R.drawable.ic_warning)
    Drawable drawableWarning;
    @BindDimen(R.dimen._12sdp)
    int mDrawableSize;
    @BindDimen(R.dimen._6sdp)
    int mDrawablePadding;

    public MessageHolder(View itemView) {
        super(itemView);
        // setCompoundDrawables draws with the drawable's own bounds, so the icon is sized here
        // once. drawableWarning and mDrawableSize must already hold values when the superclass
        // constructor returns, since they are used right after it.
        drawableWarning.setBounds(0, 0, mDrawableSize, mDrawableSize);
        // Makes link spans in the message body clickable.
        mContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setData(MessageForm data, int pos) {
        String time = DateTimeUtils.getTimeInHolder(itemView.getContext(), data.getTimestamp());
        mTime.setText(time);

        boolean isReceive = data.getType() == Sms.MESSAGE_TYPE_INBOX;
        mContent.setText(data.getBody());

        if (isReceive) {
            //Receive
            mContent.setTextColor(colorMessageCompleteReceiver);
            mContent.setCompoundDrawables(null, null, null, null);
            mContent.setCompoundDrawablePadding(0);
        } else {
            // Set drawable panding when send message
            mContent.setCompoundDrawablePadding(mDrawablePadding);
            if (mLoading != null) {
                // The spinner shows only for a pending message whose type is not failed. mLoading
                // is null when the layout has no loading view.
                mLoading.setVisibility(data.getStatus() == Sms.STATUS_PENDING && data.getType() != Sms.MESSAGE_TYPE_FAILED ? View.VISIBLE : View.GONE);
            }
            // A failed type takes priority over status, so a failed message that still has a
            // pending status shows the error look and no spinner.
            if (data.getType() == Sms.MESSAGE_TYPE_FAILED) {
                showError(mContent);
            } else {
                switch (data.getStatus()) {
                    case Sms.STATUS_PENDING:
                    case Sms.STATUS_COMPLETE:
                        showComplete(mContent);
                        break;

                    // When no status is recorded, the type decides: a sent type counts as
                    // complete, and any other outgoing type counts as an error.
                    case Sms.STATUS_NONE:
                        if (data.getType() == Sms.MESSAGE_TYPE_SENT){
                            showComplete(mContent);
                        }else {
                            showError(mContent);
                        }
                        break;

                    // Any other status value, such as a failed status, shows the error look.
                    default:
                        showError(mContent);
                        break;
                }
            }
        }
        mContent.setOnLongClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    private void showError(TextView content) {
        content.setTextColor(colorMessageError);
        content.setCompoundDrawables(drawableWarning, null, null, null);
    }

    private void showComplete(TextView content) {
        content.setTextColor(colorMessageCompleteSender);
        content.setCompoundDrawables(null, null, null, null);
    }

}

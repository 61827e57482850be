/*
 * Binds one conversation summary row. It shows a display name, an avatar letter, the message body,
 * a date prefixed with the unread count, and the time. Received messages get an unread marker and
 * bold text until they are read. Outgoing ones are styled as complete or as error from their
 * status, through showComplete and showError, which share the warning icon sized in the
 * constructor.
 */
package com.obralix.blockcallsms.sms.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.provider.Telephony.Sms;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindView;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.adapter.BaseHolder;
import com.obralix.blockcallsms.base.utils.DateTimeUtils;
import com.obralix.blockcallsms.sms.mvp.model.entity.MessageForm;

public class SmsHolder extends BaseHolder<MessageForm> {
    @BindView(R.id.checkBox)
    public CheckBox mCheckbox;
    @BindView(R.id.image_avatar)
    TextView mAvatarName;
    @BindView(R.id.view_new_message)
    View mNewMessage;
    @BindView(R.id.text_name)
    TextView mName;
    @BindView(R.id.text_content)
    TextView mContent;
    @BindView(R.id.text_date)
    TextView mDate;
    @BindView(R.id.text_time)
    TextView mTime;

    @BindColor(R.color.colorMessageError)
    int colorMessageError;
    @BindColor(R.color.colorTextSecondary)
    int colorMessageComplete;

    @BindDrawable(R.drawable.ic_warning)
    Drawable drawableWarning;
    @BindDimen(R.dimen._12sdp)
    int mDrawableSize;
    @BindDimen(R.dimen._6sdp)
    int mDrawablePadding;

    public SmsHolder(View itemView) {
        super(itemView);
        // The icon is sized here because setCompoundDrawables uses the drawable's bounds. The
        // bound fields must already be set when the superclass constructor returns.
        drawableWarning.setBounds(0, 0, mDrawableSize, mDrawableSize);
    }

    @Override
    public void setData(MessageForm data, int pos) {
        final Context context = itemView.getContext();
        // Falls back to the raw address when the contact name is null or empty.
        String name = TextUtils.isEmpty(data.getContactName()) ? data.getAddress() : data.getContactName();
        String time = DateTimeUtils.getSystemTimeFormat(context, data.getTimestamp());
        String date = "";
        try {
            // An unread count of 3 gives the prefix "(3) ", and zero gives no prefix. Any
            // exception from the count or the date formatting is printed and leaves date as the
            // empty string.
            int numbUnread = data.getNumberOfUnread();
            String count = numbUnread == 0 ? "" : "(" + numbUnread + ") ";
            date = count + DateTimeUtils.getDateInHolder(context, data.getTimestamp());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When the name is empty, the avatar keeps whatever text it already had.
        if (!TextUtils.isEmpty(name)) {
            mAvatarName.setText(String.valueOf(name.charAt(0)).toUpperCase());
        }

        mName.setText(name);
        mContent.setText(data.getBody());
        mDate.setText(date);
        mTime.setText(time);

        boolean isReceived = data.getType() == Sms.MESSAGE_TYPE_INBOX;

        if (isReceived) {
            //Receive
            mContent.setTextColor(colorMessageComplete);
            mContent.setCompoundDrawables(null, null, null, null);
            mContent.setCompoundDrawablePadding(0);
            // An unread inbox message shows the marker view and a bold body; a read one hides the
            // marker and uses normal weight.
            mNewMessage.setVisibility(data.isReaded() ? View.GONE : View.VISIBLE);
            mContent.setTypeface(null, data.isReaded() ? Typeface.NORMAL : Typeface.BOLD);
        } else {
            // Outgoing rows reset the weight and the marker, so they do not keep the unread
            // styling from an inbox message bound earlier.
            mContent.setTypeface(null, Typeface.NORMAL);
            mNewMessage.setVisibility(View.GONE);

            // Set drawable panding when send message
            mContent.setCompoundDrawablePadding(mDrawablePadding);
            switch (data.getStatus()) {
                case Sms.STATUS_PENDING:
                case Sms.STATUS_COMPLETE:
                    showComplete(mContent);
                    break;

                // When no status is recorded, a sent type counts as complete and any other
                // outgoing type counts as an error.
                case Sms.STATUS_NONE:
                    if (data.getType() == Sms.MESSAGE_TYPE_SENT) {
                        showComplete(mContent);
                    } else {
                        showError(mContent);
                    }
                    break;

                case Sms.STATUS_FAILED:
                    showError(mContent);
                    break;

                // Unknown statuses show the error look, except for drafts, which keep whatever
                // color and icon the row already had.
                default:
                    if (data.getType() != Sms.MESSAGE_TYPE_DRAFT) {
                        showError(mContent);
                    }
                    break;
            }
        }
    }

    private void showError(TextView content) {
        content.setTextColor(colorMessageError);
        content.setCompoundDrawables(drawableWarning, null, null, null);
    }

    private void showComplete(TextView content) {
        content.setTextColor(colorMessageComplete);
        content.setCompoundDrawables(null, null, null, null);
    }

}

/*
 * Shows the messages of one conversation. Each message's type is used as its view type.
 * MESSAGE_TYPE_INBOX selects the receiver layout, and any other type selects the sender layout,
 * with both bound through MessageHolder. updateMessageStatus uses the timestamp as the message's
 * identity when it changes a status.
 */
package com.obralix.blockcallsms.sms.adapter;

import android.view.View;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.adapter.BaseHolder;
import com.obralix.blockcallsms.base.adapter.DefaultAdapter;
import com.obralix.blockcallsms.sms.holder.MessageHolder;
import com.obralix.blockcallsms.sms.mvp.model.entity.MessageForm;

import java.util.List;

public class SmsDetailAdapter extends DefaultAdapter<MessageForm> {

    public SmsDetailAdapter(List<MessageForm> items) {
        super(items);
    }

    @Override
    public BaseHolder<MessageForm> getHolder(View v, int viewType) {
        return new MessageHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // 1 is the received message type
        if (viewType == MessageForm.MESSAGE_TYPE_INBOX) {
            return R.layout.item_message_receiver;
        } else {
            return R.layout.item_message_sender;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Because the view type is the raw message type, any type other than inbox, known or not,
        // gets the sender layout.
        return getItem(position).getType();
    }

    public void updateMessageStatus(long msgDateTimeStamp, int status) {
        // The first message whose timestamp matches gets the new status and is redrawn; if none
        // matches, nothing changes.
        for(int i = 0, size = mInfos.size(); i< size; i++){
            MessageForm messageForm = mInfos.get(i);
            if(messageForm.getTimestamp() == msgDateTimeStamp){
                messageForm.setStatus(status);
                notifyItemChanged(i);
                break;
            }

        }
    }

    public boolean isEmpty(){
        return mInfos.size() == 0;
    }
}

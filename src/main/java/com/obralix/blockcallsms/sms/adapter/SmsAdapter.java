/*
 * Lists SMS conversations, one MessageForm per row, plus one footer row after the last message.
 * The footer is marked by getItem returning null, which getItemViewType turns into the footer type
 * and layout. A long press can start selection mode: checkboxes appear and mChecked records the
 * selected rows by adapter position, and deleteItemsChecked then removes them by address. The
 * other methods change rows for a new message, read state, body edits and deletion, and notify the
 * RecyclerView for each change.
 */
package com.obralix.blockcallsms.sms.adapter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.adapter.BaseHolder;
import com.obralix.blockcallsms.base.adapter.DefaultAdapter;
import com.obralix.blockcallsms.sms.holder.SmsFooter;
import com.obralix.blockcallsms.sms.holder.SmsHolder;
import com.obralix.blockcallsms.sms.mvp.model.entity.MessageForm;

import java.util.List;

public class SmsAdapter extends DefaultAdapter<MessageForm> {

    private boolean mShowHidden = false;
    private boolean mCheckboxes = false;
    /**
     * Maps the adapter position at the time of selection to the message at that position; it is
     * filled by the checkbox listener, activateCheckboxes and toggleClick.
     */
    private SparseArray<MessageForm> mChecked = new SparseArray<>();

    private static final int VIEW_TYPE_FOOTER = 0;
    private static final int VIEW_TYPE_NORMAL = 1;

    public SmsAdapter(List<MessageForm> items) {
        super(items);
    }

    @Override
    public BaseHolder<MessageForm> getHolder(View v, int viewType) {
        if (viewType == VIEW_TYPE_NORMAL) {
            return new SmsHolder(v);
        }
        return new SmsFooter(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == VIEW_TYPE_NORMAL) {
            return R.layout.item_sms;
        }
        return R.layout.item_footer;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the only row with no item, so a null item picks VIEW_TYPE_FOOTER.
        if (getItem(position) == null) return VIEW_TYPE_FOOTER;
        return VIEW_TYPE_NORMAL;
    }

    @Override
    public MessageForm getItem(int position) {
        // Account for footer
        if (position < mInfos.size()) {
            return super.getItem(position);
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        // One more than the message count, for the footer; even an empty list has a count of 1,
        // which is why isEmpty checks mInfos instead.
        return super.getItemCount() + 1;
    }

    @Override
    public void onBindViewHolder(BaseHolder<MessageForm> holder, int positionRaw) {
        super.onBindViewHolder(holder, positionRaw);

        // Checkbox
        if (holder instanceof SmsHolder) {
            SmsHolder smsHolder = (SmsHolder) holder;

            if (mCheckboxes) {
                // The listener is removed before setChecked, so restoring a recycled holder's
                // checkbox does not fire the previous row's listener and change mChecked.
                smsHolder.mCheckbox.setOnCheckedChangeListener(null);
                smsHolder.mCheckbox.setVisibility(View.VISIBLE);
                smsHolder.mCheckbox.setChecked(mChecked.indexOfKey(positionRaw) >= 0);
                // The holder's position at the tap is used, since rows can move without a rebind.
                smsHolder.mCheckbox.setOnCheckedChangeListener((view, checked) -> {
                    int position = smsHolder.getAdapterPosition();
                    if (checked) {
                        mChecked.put(position, getItem(position));
                    } else {
                        mChecked.remove(position);
                        mChecked.size();
                    }

                });
            } else {
                smsHolder.mCheckbox.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Updates the conversation of the message's sender and moves it to the top,
     * or adds the message at the top if there is none
     *
     * @param message new message
     */
    public void updateNewMessage(MessageForm message) {
        // Finds the first row whose address equals the new message's address; message.getAddress()
        // must not be null, because equals is called on it.
        String address = message.getAddress();
        int indexMessagesOfSameSender = -1;
        for (int i = 0; i < mInfos.size(); i++) {
            if (address.equals(getItem(i).getAddress())) {
                indexMessagesOfSameSender = i;
                break;
            }
        }

        // With no match, the message is inserted at the top. With a match at index 4, update(4,
        // message) replaces the row, and moveToTop then moves it from 4 to 0.
        if (indexMessagesOfSameSender < 0) {
            addItem(0, message);
        } else {
            update(indexMessagesOfSameSender, message);
            // Move item to top position
            moveToTop(indexMessagesOfSameSender, message);
        }
    }

    private void moveToTop(int originPosition, MessageForm message) {
        int positionToMove = 0;
        // Removes and re-adds the same object, so the row keeps its content and notifyItemMoved
        // animates only its change of place.
        mInfos.remove(originPosition);
        mInfos.add(positionToMove, message);
        notifyItemMoved(originPosition, positionToMove);
    }

    public void setReaded(int position) {
        // The bound includes the footer position, since it is checked against getItemCount.
        if (position < 0 || position >= getItemCount()) {
            return;
        }

        MessageForm message = getItem(position);
        message.setReaded(true);
        message.setNumberOfUnread(0);

        notifyItemChanged(position);
    }

    public void setReaded(String address) {
        // Every row with a matching, non-empty address is marked read, not just the first.
        for (int i = 0; i < mInfos.size(); i++) {
            String messageAddress = getItem(i).getAddress();
            if (!TextUtils.isEmpty(messageAddress) && messageAddress.equals(address)) {
                setReaded(i);
            }
        }
    }

    public void deleteConversationByAddress(String address) {
        // Only the first matching row is removed; the break also stops the loop from going on with
        // indices that the removal has shifted.
        for (int i = 0; i < mInfos.size(); i++) {
            String messageAddress = getItem(i).getAddress();
            if (!TextUtils.isEmpty(messageAddress) && messageAddress.equals(address)) {
                mInfos.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    public boolean isEmpty() {
        return mInfos.size() == 0;
    }

    public void activateCheckboxes(int posClicked) {
        // Enters selection mode with the long-pressed row already selected; a full refresh is used
        // because every row's checkbox must appear.
        mCheckboxes = true;
        mChecked.put(posClicked, getItem(posClicked));
        notifyDataSetChanged();
    }

    public void deactivateCheckboxes() {
        // Leaves selection mode, forgets all selections, and redraws so the checkboxes are hidden.
        mCheckboxes = false;
        mChecked.clear();
        notifyDataSetChanged();
    }

    public boolean isLongClicked() {
        return mCheckboxes;
    }

    public void toggleClick(int posClicked) {
        // Either add or remove from array
        if (mChecked.indexOfKey(posClicked) < 0) {
            mChecked.put(posClicked, getItem(posClicked));
        } else {
            mChecked.remove(posClicked);
        }
        notifyItemChanged(posClicked);
    }

    public void deleteItemsChecked() {
        // The size is read once at the start, and each selected message is deleted by its address,
        // so a row can still be found after earlier deletions have shifted positions.
        for (int i = 0, size = mChecked.size(); i < size; i++) {
            deleteConversationByAddress(mChecked.valueAt(i).getAddress());
        }
        mChecked.clear();
    }

    public SparseArray<MessageForm> getChecked() {
        return mChecked;
    }

    public void updateMessage(String address, String body) {
        // This counter runs alongside the for-each loop so notifyItemChanged gets the row index;
        // only the first row with the address gets the new body.
        int indexOfMessage = 0;
        for (MessageForm message : getInfos()) {
            if (address.equals(message.getAddress())) {
                message.setBody(body);
                notifyItemChanged(indexOfMessage);
                break;
            }
            ++indexOfMessage;
        }
    }
}

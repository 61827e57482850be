/*
 * Shows call or SMS history entries in a RecyclerView, with one row per History and a footer row
 * always placed last. Contact details arrive later: binding asks the model for a contact cursor
 * for the entry's phone number, and the row is filled on the main thread. activateCheckboxes turns
 * on a selection mode and deactivateCheckboxes turns it off. While it is on, each row shows a
 * checkbox and checked entries are kept in mChecked by adapter position. deleteItemsChecked passes
 * those entries to the presenter for deletion.
 */
package com.obralix.blockcallsms.history.mvp.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.utils.LogUtils;
import com.obralix.blockcallsms.base.utils.UiUtils;
import com.obralix.blockcallsms.history.mvp.adapter.holder.FooterViewHistory;
import com.obralix.blockcallsms.history.mvp.adapter.holder.ItemHistoryViewHolder;
import com.obralix.blockcallsms.history.mvp.contract.CallSmsContract;
import com.obralix.blockcallsms.history.mvp.model.entity.History;
import com.obralix.blockcallsms.history.mvp.presenter.CallSmsPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AdapterHistory extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = 0;
    private static final int TYPE_ITEM = 1;
    private Context context;
    private List<History> historyList;
    private CallSmsContract.Model model;
    private OnClickMore onClickMore;
    /**
     * True while selection mode is on; onBindViewHolder shows checkboxes only while it is set.
     */
    private boolean mCheckboxes = false;
    /**
     * Checked entries, keyed by the adapter position they had when checked. activateCheckboxes,
     * toggleClick and the checkbox listener write to it, and deleteItemsChecked passes each key on
     * as the delete position.
     */
    private SparseArray<History> mChecked = new SparseArray<>();
    private OnLongClickItem onLongClickItem;
    public AdapterHistory(List<History> historyList, Context context, CallSmsContract.Model model) {
        this.historyList = historyList;
        this.context = context;
        this.model = model;
    }

    public void setOnLongClickItem(OnLongClickItem onLongClickItem) {
        this.onLongClickItem = onLongClickItem;
    }

    /**
     * onCreateViewHolder passes onClickMore and onLongClickItem into each new holder. Holders
     * created before a setter call keep the value that was current when they were made.
     */
    public void setOnClickMore(OnClickMore onClickMore) {
        this.onClickMore = onClickMore;
    }

    /**
     * The footer takes the last slot. With three entries it is position 3; with an empty or null
     * list it is position 0.
     */
    private boolean isPositionFooter(int position) {
        return position == getItemCount() - 1;
    }

    public interface OnClickMore {
        void onClickMore(History history, int pos);
    }

    public interface OnLongClickItem {
        void onLongClick(int pos);
    }


    @Override
    public int getItemCount() {
        // Adds one slot for the footer, so a null list still yields 1 and only the footer is
        // shown.
        return historyList != null ? historyList.size() + 1 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_footer, parent, false);
            return new FooterViewHistory(itemView);
        } else if (viewType == TYPE_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_history, parent, false);
            return new ItemHistoryViewHolder(itemView, context, onClickMore, onLongClickItem);
        }
        // getItemViewType returns only TYPE_FOOTER or TYPE_ITEM, so calls driven by it never get
        // here.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHistoryViewHolder) {
            final ItemHistoryViewHolder viewHolder = (ItemHistoryViewHolder) holder;
            // Item holders are filled only for positions inside the list; any other position
            // leaves the holder as it was.
            if (position < historyList.size()) {
            try {
                final History history = historyList.get(position);
                // The contact lookup runs off the main thread and the row fills in later on the
                // main thread; the holder's earlier lookup is disposed, so a recycled holder gets
                // no data for the entry it was bound with before.
                if (viewHolder.contactLookup != null) {
                    viewHolder.contactLookup.dispose();
                }
                viewHolder.contactLookup = model.getContact(history.getPhone())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Cursor>() {
                            @Override
                            public void accept(Cursor cursor) throws Exception {
                                viewHolder.setData(cursor, history, position);
                            }

                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.debugInfo("AdapterHistory", throwable.getMessage());
                            }
                        });

                if(mCheckboxes) {
                    // The old listener is detached before setChecked, so restoring this row's
                    // state does not fire a listener captured for another position and change
                    // mChecked.
                    viewHolder.checkBox.setOnCheckedChangeListener(null);
                    viewHolder.checkBox.setVisibility(View.VISIBLE);
                    viewHolder.checkBox.setChecked(mChecked.indexOfKey(position) >= 0);
                    viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                            if (isChecked) {
                                mChecked.put(position, history);
                            } else {
                                mChecked.remove(position);
                            }
                        }
                    });
                } else {
                    viewHolder.checkBox.setVisibility(View.GONE);
                }
            } catch (Exception e) {
               // Do nothing
            }

            }
        } else if (holder instanceof FooterViewHistory) {
            ((FooterViewHistory) holder).setData();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionFooter(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    public void deleteItem(History history, int position) {
        // Removes the entry by value, reports the removal at position, then refreshes the rows
        // from there so later rows rebind with their shifted positions.
        historyList.remove(history);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }

    public void deleteAllHistory() {
        historyList.clear();
        notifyDataSetChanged();
    }

    public void activateCheckboxes(int pos){
        mCheckboxes = true;
        // The long-pressed row starts checked. notifyDataSetChanged rebinds every visible row so
        // each one shows its checkbox.
        mChecked.put(pos, historyList.get(pos));
        notifyDataSetChanged();
    }

    public void deactivateCheckboxes(){
        mCheckboxes = false;
        mChecked.clear();
        notifyDataSetChanged();
    }

    public boolean isLongClicked(){
        return mCheckboxes;
    }

    public void toggleClick(int pos){
        // indexOfKey is negative when pos is unchecked, so this flips the row's state.
        // notifyItemChanged then rebinds only that row to redraw its checkbox.
        if (mChecked.indexOfKey(pos) < 0) {
            mChecked.put(pos, historyList.get(pos));
        } else {
            mChecked.remove(pos);
        }
        notifyItemChanged(pos);
    }

    public void deleteItemsChecked(CallSmsPresenter presenter, Boolean isCall){
        int size = mChecked.size();
        for(int i=0; i< size; i++){
            // Each checked entry goes to the presenter with its stored position and isCall; the
            // last argument is always false here.
            presenter.deleteHistory(mChecked.valueAt(i), mChecked.keyAt(i), isCall, false);
        }
        // After the loop, updateHistory is called with both true and false, and the selection is
        // cleared. mCheckboxes is not changed here.
        UiUtils.updateHistory(true);
        UiUtils.updateHistory(false);
        mChecked.clear();
    }

    public SparseArray<History> getChecked(){
        // Returns the live array rather than a copy, so a caller's changes also change what
        // deleteItemsChecked deletes.
        return mChecked;
    }

}

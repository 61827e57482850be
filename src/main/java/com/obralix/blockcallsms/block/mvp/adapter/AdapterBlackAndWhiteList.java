/*
 * Drives a RecyclerView of BlockEntity rows followed by one footer row, where row views come from
 * the holders. Each item bind looks up the entry's phone through the model on a new thread, then
 * hands the resulting Cursor to the holder on the main thread. A Filter swaps the displayed list
 * for matches on name, phone or normalized number, always taken from the unfiltered list. A
 * selection mode shows a checkbox on every item row and records checked entities by adapter
 * position. deleteItemsChecked later passes those checked entities to the presenter.
 */
package com.obralix.blockcallsms.block.mvp.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.obralix.blockcallsms.R;
import com.obralix.blockcallsms.base.utils.LogUtils;
import com.obralix.blockcallsms.base.utils.StringUtils;
import com.obralix.blockcallsms.block.mvp.adapter.holder.FooterView;
import com.obralix.blockcallsms.block.mvp.adapter.holder.ItemBlackAndWhiteListHolder;
import com.obralix.blockcallsms.block.mvp.contract.BlackAndWhiteListContract;
import com.obralix.blockcallsms.block.mvp.model.entity.BlockEntity;
import com.obralix.blockcallsms.block.mvp.presenter.BlackAndWhiteListPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AdapterBlackAndWhiteList extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Rows currently displayed. This starts as the same list object as contactListOrigin and is
     * replaced by each filter result.
     */
    private List<BlockEntity> contactList;
    /**
     * Full list that every filter pass searches and that an empty filter text restores.
     */
    private List<BlockEntity> contactListOrigin;
    private BlackAndWhiteListContract.Model model;
    private static final int TYPE_FOOTER = 0;
    private static final int TYPE_ITEM = 1;
    private OnDeleteBlackWhiteList onDeleteBlackWhiteList;
    private Context context;
    private OnLongClickItem onLongClickItem;
    /**
     * When true, every item row shows its checkbox. activateCheckboxes sets it and
     * deactivateCheckboxes clears it.
     */
    private boolean mCheckboxes = false;
    /**
     * Checked entities keyed by their adapter position at the time they were checked.
     */
    private SparseArray<BlockEntity> mChecked = new SparseArray<>();

    /**
     * The listeners are read when holders are created, so a holder created before a setter call
     * keeps the earlier value, which may be null.
     */
    public AdapterBlackAndWhiteList(List<BlockEntity> contactList, Context context, BlackAndWhiteListContract.Model model) {
        this.contactList = contactList;
        this.contactListOrigin = contactList;
        this.model = model;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer, parent, false);
            return new FooterView(itemView);
        } else if (viewType == TYPE_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_black_white_list, parent, false);
            return new ItemBlackAndWhiteListHolder(itemView, context, onDeleteBlackWhiteList, onLongClickItem);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemBlackAndWhiteListHolder) {
            final ItemBlackAndWhiteListHolder itemHolder = (ItemBlackAndWhiteListHolder) holder;
            // The footer's position equals contactList.size(), so this guard keeps it from reading
            // past the list.
            if (position < contactList.size()) {
                final BlockEntity entity = contactList.get(position);
                // Contact lookup runs on a new thread and binds on the main thread; the holder's
                // earlier lookup is disposed, so a recycled holder gets no late result for it.
                if (itemHolder.contactLookup != null) {
                    itemHolder.contactLookup.dispose();
                }
                itemHolder.contactLookup = model.getContact(entity.getPhone())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Cursor>() {
                            @Override
                            public void accept(Cursor cursor) throws Exception {
                                // The position captured at this bind is passed along, not one read
                                // when the lookup completes.
                                itemHolder.setData(cursor, entity, position);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Lookup failures are only logged, and the row keeps whatever the
                                // holder last showed.
                                LogUtils.debugInfo("getContact", throwable.getMessage());
                            }
                        });
                if (mCheckboxes) {
                    // Update the checkbox state and set listener
                    itemHolder.checkBox.setOnCheckedChangeListener(null);
                    itemHolder.checkBox.setVisibility(View.VISIBLE);
                    // The listener was cleared just above, so restoring a recycled checkbox here
                    // does not fire the previous row's listener and alter mChecked.
                    itemHolder.checkBox.setChecked(mChecked.indexOfKey(position) >= 0);
                    final AdapterBlackAndWhiteList adapter = AdapterBlackAndWhiteList.this;
                    // The listener captures this bind's position and entity. Checking adds the
                    // entry under that position, and unchecking removes it.
                    itemHolder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked) {
                            adapter.mChecked.put(position, entity);
                        } else {
                            adapter.mChecked.remove(position);
                            adapter.mChecked.size();
                        }
                    });
                } else {
                    // Ensure that the checkbox is invisible
                    itemHolder.checkBox.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof FooterView) {
            ((FooterView) holder).setData();
        }

    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer. For example, 4 entries give 5 rows with the footer at
        // position 4, and a null list gives the footer alone.
        return contactList != null ? (contactList.size() + 1) : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionFooter(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    private boolean isPositionFooter(int position) {
        // The footer is always the last position, so it follows whatever list is displayed,
        // filtered or not.
        return position == getItemCount() - 1;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                List<BlockEntity> filteredResults;
                if (charSequence.toString().length() == 0) {
                    filteredResults = contactListOrigin;
                } else {
                    filteredResults = getFilteredResults(charSequence.toString().toLowerCase());
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredResults;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the displayed list and redraws every row. mChecked is left as it is.
                contactList = (List<BlockEntity>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Case-insensitive substring match against three fields of every entry in the full list, with
     * order kept. For example, "55" keeps an entry whose phone is "+1 555 0100".
     */
    public List<BlockEntity> getFilteredResults(String constraint) {
        String constraintNoAccent = StringUtils.removeAccents(constraint.trim().toLowerCase());

        List<BlockEntity> results = new ArrayList<>();

        for (BlockEntity item : contactListOrigin) {
            String name = StringUtils.removeAccents(item.getName().trim().toLowerCase());
            String phoneNumberNoAccent = StringUtils.removeAccents(item.getPhone().trim().toLowerCase());
            String normalizePhoneNoAccent = StringUtils.removeAccents(item.getNormalizedNumber().trim().toLowerCase());

            // Each item is added at most once, even when several fields match.
            if (name.contains(constraintNoAccent) || phoneNumberNoAccent.contains(constraintNoAccent) || normalizePhoneNoAccent.contains(constraintNoAccent))
                results.add(item);
        }
        return results;
    }

    /**
     * Removes by equality from both lists, so when no filter has run they are one list and the
     * second removal finds nothing more. The range notification makes rows after index rebind,
     * which refreshes the positions they captured.
     */
    public void deleteItem(BlockEntity entity, int index) {
        contactList.remove(entity);
        contactListOrigin.remove(entity);
        notifyItemRemoved(index);
        notifyItemRangeChanged(index, getItemCount());
    }

    public void setOnDeleteBlackWhiteList(OnDeleteBlackWhiteList onDeleteBlackWhiteList) {
        this.onDeleteBlackWhiteList = onDeleteBlackWhiteList;
    }

    public void setOnLongClickItem(OnLongClickItem onLongClickItem) {
        this.onLongClickItem = onLongClickItem;
    }

    /**
     * Enters selection mode with the pressed row already checked, then redraws all rows so the
     * checkboxes appear.
     */
    public void activateCheckboxes(int position) {
        mCheckboxes = true;
        mChecked.put(position, contactList.get(position));
        notifyDataSetChanged();
    }

    /**
     * Leaves selection mode, forgets every checked entry and hides the checkboxes on redraw.
     */
    public void deactivateCheckboxes() {
        mCheckboxes = false;
        mChecked.clear();
        notifyDataSetChanged();
    }

    public boolean isLongClicked() {
        return mCheckboxes;
    }

    /**
     * position must be an item row, because contactList.get fails for the footer position. The
     * call flips that row between checked and unchecked.
     */
    public void toggleClick(int position) {
        if (mChecked.indexOfKey(position) < 0) {
            mChecked.put(position, contactList.get(position));
        } else {
            mChecked.remove(position);
        }
        // Notify any view observer that the item has been changed, in
        // case one of them is a CheckBox that needs to update its state
        notifyItemChanged(position);
    }

    /**
     * SparseArray iterates keys in ascending order, so entries go to the presenter from the lowest
     * stored position up. Each goes with false as the third argument, and the selection is emptied
     * afterwards.
     */
    public void deleteItemsChecked(BlackAndWhiteListPresenter presenter) {
        for (int i = 0, size = mChecked.size(); i < size; i++) {
            presenter.deleteContact(mChecked.valueAt(i), mChecked.keyAt(i), false);
        }
        mChecked.clear();
    }

    /**
     * Callback handed to every item holder when it is created.
     */
    public interface OnDeleteBlackWhiteList {
        void onDelete(BlockEntity entity, int index);
    }

    /**
     * Long-press callback, also passed to holders at creation time.
     */
    public interface OnLongClickItem {
        void onLongClick(View view, int index);
    }
}

package com.obralix.blockcallsms.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Base RecyclerView adapter over a list. Rows are inflated from {@link #getLayoutId(int)} and
 * held by {@link #getHolder(View, int)}; data is always read through {@link #getItem(int)}, so a
 * subclass that adds rows without data (a footer) overrides getItem and getItemCount only.
 */
public abstract class DefaultAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {
    protected List<T> mInfos;
    protected OnRecyclerViewItemClickListener<T> mOnItemClickListener;
    protected OnRecyclerViewItemLongClickListener<T> mOnItemLongClickListener;

    public DefaultAdapter(List<T> infos) {
        super();
        this.mInfos = infos;
    }

    public abstract BaseHolder<T> getHolder(View v, int viewType);

    public abstract int getLayoutId(int viewType);

    @Override
    public BaseHolder<T> onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        final BaseHolder<T> holder = getHolder(view, viewType);
        // Installed once per holder. The position comes at click time, so it follows later inserts
        // and moves.
        holder.setOnHolderClickListener((v, position) -> {
            // NO_POSITION arrives while a row is being removed or before the first layout.
            if (mOnItemClickListener == null || position == RecyclerView.NO_POSITION) {
                return;
            }
            T data = getItem(position);
            // Rows without data (a footer) are not reported.
            if (data != null) {
                mOnItemClickListener.onItemClick(v, viewType, data, position);
            }
        });
        holder.setOnHolderLongClickListener((v, position) -> {
            if (mOnItemLongClickListener == null || position == RecyclerView.NO_POSITION) {
                return false;
            }
            T data = getItem(position);
            if (data == null) {
                // Like clicks, rows without data are left to the view.
                return false;
            }
            mOnItemLongClickListener.onLongItemClick(v, viewType, data, position);
            // True consumes the press; returning false would let a click follow when the finger
            // lifts.
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder<T> holder, int position) {
        // Rows past the list get a null item, so every holder must accept null.
        holder.setData(getItem(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, but the add, update and remove methods need a non-null,
        // mutable list.
        return mInfos == null ? 0 : mInfos.size();
    }

    public List<T> getInfos() {
        return mInfos;
    }

    /**
     * Replaces the whole list and redraws.
     */
    public void setInfos(List<T> infos) {
        this.mInfos = infos;
        // This is a full redraw with no item animations.
        notifyDataSetChanged();
    }

    /**
     * @return the item at the position, or null when the position is outside the list.
     */
    public T getItem(int position) {
        return mInfos == null || position < 0 || position >= mInfos.size() ? null : mInfos.get(position);
    }

    public void addItem(int position, T item) {
        // List.add throws for a position outside 0..size.
        mInfos.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Appends the items at the end.
     */
    public void addItems(List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        // The start is taken before addAll. With 10 rows and 3 added, rows 10 to 12 are announced.
        int start = mInfos.size();
        mInfos.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void update(int position, T item) {
        // The position must already be in the list, or set throws.
        mInfos.set(position, item);
        notifyItemChanged(position);
    }

    /**
     * Removes the item (matched by equals); an item not in the list changes nothing.
     */
    public void removeItem(T item) {
        // Only the first equal item is removed. indexOf gives -1 for a missing one.
        removeItem(mInfos.indexOf(item));
    }

    /**
     * Removes the item at the position; a position outside the list (e.g. -1) changes nothing.
     */
    public void removeItem(int position) {
        if (position < 0 || position >= mInfos.size()) {
            return;
        }
        mInfos.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener<T> listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnRecyclerViewItemLongClickListener<T> listener) {
        this.mOnItemLongClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener<T> {
        void onItemClick(View view, int viewType, T data, int position);
    }

    public interface OnRecyclerViewItemLongClickListener<T> {
        void onLongItemClick(View view, int viewType, T data, int position);
    }
}

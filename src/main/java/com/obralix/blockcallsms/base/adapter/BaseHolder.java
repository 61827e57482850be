package com.obralix.blockcallsms.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base row holder. The ButterKnife bindings (views and resources) are filled inside this
 * constructor, so subclasses can use bound fields right after {@code super(itemView)}.
 * Clicks and long clicks on the row (and on any child a subclass points at this holder) go to the
 * listener the adapter installs.
 */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener {
    private OnHolderClickListener mOnClickListener;
    private OnHolderLongClickListener mOnLongClickListener;

    public BaseHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        // Subclass field initialisers run after this constructor, so a bound field given an
        // initial value is overwritten.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Fills the row. {@code data} is null for rows without data, such as a footer.
     */
    public abstract void setData(T data, int position);

    @Override
    public void onClick(View view) {
        if (mOnClickListener != null) {
            // The position is read at click time and can be NO_POSITION during a layout change.
            // The adapter's listener filters it.
            mOnClickListener.onHolderClick(view, getAdapterPosition());
        }
    }

    /**
     * @return true when a listener took the long click; false (the default, nothing installed)
     * lets the view handle it.
     */
    @Override
    public boolean onLongClick(View view) {
        if (mOnLongClickListener != null) {
            return mOnLongClickListener.onHolderLongClick(view, getAdapterPosition());
        }
        return false;
    }

    /**
     * Package-private: only DefaultAdapter installs it, once per holder in onCreateViewHolder.
     */
    void setOnHolderClickListener(OnHolderClickListener listener) {
        this.mOnClickListener = listener;
    }

    void setOnHolderLongClickListener(OnHolderLongClickListener listener) {
        this.mOnLongClickListener = listener;
    }

    interface OnHolderClickListener {
        void onHolderClick(View view, int position);
    }

    interface OnHolderLongClickListener {
        boolean onHolderLongClick(View view, int position);
    }
}

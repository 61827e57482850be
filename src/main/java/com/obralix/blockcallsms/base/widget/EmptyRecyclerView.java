/*
 * Keeps an EmptyView's visibility in step with the row count of this RecyclerView's adapter. Each
 * setAdapter moves one data observer from the old adapter to the new one. Every reported change,
 * and each call to either setter, re-runs the same visibility check, so setAdapter and
 * setEmptyView may be called in either order.
 */
package com.obralix.blockcallsms.base.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView that shows its {@link EmptyView} while its adapter has no rows, and hides it
 * otherwise, following the adapter's changes. With no adapter at all (setAdapter(null)), the
 * empty view is left as the caller set it.
 */
public class EmptyRecyclerView extends RecyclerView {
    private EmptyView mEmptyView;

    /**
     * Only whole-set changes, inserts and removals are overridden; item changes and moves leave
     * getItemCount unchanged, so they cannot flip the empty state.
     */
    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering from the old adapter first stops its later changes from toggling this
        // list's empty view after it has been replaced.
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(mObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
        // Runs even for a null adapter; checkIfEmpty then returns early and leaves the empty view
        // as it was.
        checkIfEmpty();
    }

    public void setEmptyView(EmptyView emptyView) {
        this.mEmptyView = emptyView;
        checkIfEmpty();
    }

    private void checkIfEmpty() {
        Adapter adapter = getAdapter();
        if (mEmptyView == null || adapter == null) {
            return;
        }
        // Example: 0 rows gives VISIBLE and 3 rows gives GONE; GONE rather than INVISIBLE also
        // frees the space the empty view took in layout.
        mEmptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}

/*
 * Base view holder that binds its annotated views with ButterKnife when it is built, and forwards
 * clicks with its current adapter position to the listener the adapter sets during binding.
 */
package com.obralix.blockcallsms.setting.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class DefHolder<T> extends RecyclerView.ViewHolder{
    protected final String TAG = getClass().getSimpleName();

    private OnHolderClickListener mOnHolderClickListener;

    public DefHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
    public abstract void bind(T data, int position);

    protected void dispatchClick (View view){
        if (mOnHolderClickListener != null){
            // The position is read at click time, so it can be RecyclerView.NO_POSITION when the
            // item was removed and layout has not run yet.
            mOnHolderClickListener.onHolderClick(view, getAdapterPosition());
        }
    }

    void setOnHolderClickListener(OnHolderClickListener mOnHolderClickListener) {
        this.mOnHolderClickListener = mOnHolderClickListener;
    }

    interface OnHolderClickListener {
        void onHolderClick (View view, int position);
    }
}

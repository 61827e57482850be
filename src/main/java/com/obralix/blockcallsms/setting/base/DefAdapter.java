/*
 * Base RecyclerView adapter over a list the caller passes in and the adapter keeps. Subclasses
 * give the layout for each view type and the holder that wraps the inflated view. The adapter
 * binds each holder and sets itself as that holder's click listener. The mutators change the
 * shared list first and then send the matching notify call, so a change made to the list from
 * outside needs its own notify.
 */
package com.obralix.blockcallsms.setting.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Stays abstract in part because onHolderClick is left to subclasses, and every click a bound
 * holder dispatches arrives there.
 */
public abstract class DefAdapter<T> extends RecyclerView.Adapter<DefHolder<T>> implements DefHolder.OnHolderClickListener {

    protected List<T> dataSet;

    protected DefAdapter(List<T> dataSet) {
        this.dataSet = dataSet;
    }

    protected abstract DefHolder<T> onCreateHolder(View itemView, int viewType);

    protected abstract int getLayoutId(int viewType);

    @Override
    public DefHolder<T> onCreateViewHolder(final ViewGroup parent, int viewType) {
        return onCreateHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(DefHolder<T> holder, int position) {
        // Set on every bind because holders are recycled across positions.
        holder.setOnHolderClickListener(this);
        holder.bind(getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return dataSet == null ? 0 : dataSet.size();
    }

    public List<T> getDataSet() {
        return dataSet;
    }

    public T getItem(int position) {
        return dataSet == null ? null : dataSet.get(position);
    }

    public void addItem(T t) {
        dataSet.add(t);
        // getItemCount() is read after the add, so the new item sits at the last index.
        notifyItemInserted(getItemCount() - 1);
    }

    public void addItem(int i, T t) {
        dataSet.add(i, t);
        notifyItemInserted(i);
    }

    public void update(int position, T t) {
        dataSet.set(position, t);
        notifyItemChanged(position);
    }

    public void removeItem(T t) {
        // indexOf gives the first equal element, or -1 when none matches, and the overload below
        // treats -1 as a no-op.
        removeItem(dataSet.indexOf(t));
    }

    public void removeItem(int position) {
        if (position != -1) {
            dataSet.remove(position);
            notifyItemRemoved(position);
        }
    }
}

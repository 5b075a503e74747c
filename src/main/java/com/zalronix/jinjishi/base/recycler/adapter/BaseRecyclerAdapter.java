/*
 * Every row is inflated from the one layoutId with the given context. onBindViewHolder sets a
 * click listener on the row and then passes the holder, the item and the position to the
 * subclass's convert. The adapter keeps the list it was given, not a copy, so changes made through
 * getList show after notifyDataChanged.
 */
package com.zalronix.jinjishi.base.recycler.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.base.recycler.BaseViewHolder;

import java.util.ArrayList;

/**
 * A list of items shown in rows of one layout; subclasses fill a row in convert(). A tap on a row
 * goes to the OnItemClickListener with the row's item and position.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private final Context context;
    private final ArrayList<T> list;
    private final int layoutId;
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(Context context, ArrayList<T> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    protected abstract void convert(BaseViewHolder holder, T item, int position);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        T item = list.get(position);
        // The listener field is read at tap time, so a listener set after binding still gets taps.
        // The item is the one bound, while the position is the adapter position at the tap, which
        // is RecyclerView.NO_POSITION (-1) if the row is being removed.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, holder.getAdapterPosition());
            }
        });
        convert(holder, item, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is then never called.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ArrayList<T> getList() {
        return list;
    }

    public Context getContext() {
        return context;
    }

    public Context getAdapterContext() {
        return context;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }
}

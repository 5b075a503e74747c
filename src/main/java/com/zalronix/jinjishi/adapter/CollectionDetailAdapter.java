/*
 * Adapts a ZYCollectionDetails data list to RecyclerView rows inflated from
 * item_collection_detail, each showing a paper name, a count line such as 收藏12道, and a time. Each
 * bind sets a click listener that reads the listener field when the tap happens, so
 * setOnCollectionItemListener may be called before or after the rows appear.
 */
package com.zalronix.jinjishi.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.httpbean.ZYCollectionDetails;

import java.util.List;

/**
 * The collected papers of a family: name, number of collected questions, time of the last
 * collect. A tap reports the row to the listener.
 */
public class CollectionDetailAdapter extends RecyclerView.Adapter<CollectionDetailAdapter.Holder> {

    private final Activity activity;
    private final List<ZYCollectionDetails.DataBean> list;
    private OnCollectionItemListener listener;

    public CollectionDetailAdapter(Activity activity, ZYCollectionDetails details) {
        this.activity = activity;
        // May be null; getItemCount then returns 0, so no row is bound.
        this.list = details.getData();
    }

    public void setOnCollectionItemListener(OnCollectionItemListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_collection_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final ZYCollectionDetails.DataBean data = list.get(position);
        holder.tvTitle.setText(data.getPaperName());
        holder.tvCount.setText("收藏" + data.getShouCangCount() + "道");
        holder.tvTime.setText(data.getShouCangTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time, so it follows later moves; RecyclerView
                    // gives NO_POSITION (-1) for a row being removed, while data is the item this
                    // row was last bound to.
                    listener.onCollectionItemClick(holder.getAdapterPosition(), data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Finds the three text views once per inflated row, so binding does no lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvCount;
        final TextView tvTime;

        Holder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvCount = itemView.findViewById(R.id.tvCount);
            tvTime = itemView.findViewById(R.id.tvTime);
        }
    }

    public interface OnCollectionItemListener {
        void onCollectionItemClick(int position, ZYCollectionDetails.DataBean data);
    }
}

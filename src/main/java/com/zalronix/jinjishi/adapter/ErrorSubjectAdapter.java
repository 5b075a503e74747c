/*
 * Binds each error-book group from ZYErrorSubject's data list to a row with its paper name, its
 * count of wrong questions and a tick box. setEditMode stores the mode and rebinds every row, so
 * the boxes appear or hide together. The row and its box share one click handler, which reports
 * the position to the listener together with the whole list. The adapter never writes isSelect
 * itself; the box shows whatever the bean holds at bind time.
 */
package com.zalronix.jinjishi.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.httpbean.ZYErrorSubject;

import java.util.List;

/**
 * The error book's groups (one per paper: name and number of wrong questions). In edit mode
 * (1) each row shows its tick box; a tap on a row reports it to the listener, which changes the
 * selection.
 */
public class ErrorSubjectAdapter extends RecyclerView.Adapter<ErrorSubjectAdapter.Holder> {

    private final Activity activity;
    private final List<ZYErrorSubject.DataBean> list;
    private OnItemSelectListener listener;
    /**
     * Starts at 0, so tick boxes stay hidden until setEditMode(1); any value other than 1 hides
     * them.
     */
    private int editMode;

    public ErrorSubjectAdapter(Activity activity, ZYErrorSubject errorSubject) {
        this.activity = activity;
        this.list = errorSubject.getData();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public void setEditMode(int editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_error_subject, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        ZYErrorSubject.DataBean data = list.get(position);
        holder.tvTitle.setText(data.getPaperName());
        // The count is the size of the group's question list; for example, three entries show
        // 错题3道.
        holder.tvCount.setText("错题" + data.getSbjList().size() + "道");
        holder.cbSelect.setVisibility(editMode == 1 ? View.VISIBLE : View.GONE);
        holder.cbSelect.setChecked(data.isSelect());
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // Taps are reported in every edit mode; the NO_POSITION check skips taps on a row
                // that is no longer bound.
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    // The position is passed as both group arguments, and the child is always 0.
                    listener.onItemSelected(pos, pos, 0, list);
                }
            }
        };
        holder.itemView.setOnClickListener(click);
        holder.cbSelect.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckBox cbSelect;
        final TextView tvTitle;
        final TextView tvCount;

        Holder(View itemView) {
            super(itemView);
            cbSelect = itemView.findViewById(R.id.cbSelect);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvCount = itemView.findViewById(R.id.tvCount);
        }
    }

    public interface OnItemSelectListener {
        void onItemSelected(int groupPosition, int group, int child, List<ZYErrorSubject.DataBean> lists);
    }
}

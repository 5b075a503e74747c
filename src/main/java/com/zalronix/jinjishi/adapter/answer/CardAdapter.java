/*
 * Lays out the answer card as a vertical list of sections, and binds each one by rebuilding its
 * GridLayout with one square TextView per cell. Subclasses supply only colorOf, which
 * onBindViewHolder calls for each cell. A tap forwards the cell's question, position, index and
 * case index to the AnswerCardListener in place at the moment of the tap.
 */
package com.zalronix.jinjishi.adapter.answer;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.httpbean.DatikaBean;
import com.zalronix.jinjishi.listener.answer.AnswerCardListener;

import java.util.List;

/**
 * The answer card: one row per question type with a grid of numbered cells (item number + 1);
 * the cell colour is chosen by the subclass. A tap on a cell goes to the listener.
 */
abstract class CardAdapter extends RecyclerView.Adapter<CardAdapter.Holder> {
    private final Activity activity;
    private final List<DatikaBean> sections;
    private AnswerCardListener listener;

    CardAdapter(Activity activity, List<DatikaBean> sections) {
        this.activity = activity;
        this.sections = sections;
    }

    /** Background colour of a cell. */
    abstract int colorOf(DatikaBean.Cell cell);

    public void setListener(AnswerCardListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_datika_section, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DatikaBean section = sections.get(position);
        holder.title.setText(section.getSbjTypeName());
        // The holder is recycled across sections, so its old cells are cleared before this
        // section's cells are added.
        holder.grid.removeAllViews();
        // This is 40dp in pixels: at density 2.0 each cell is 80px square, with 20px margins on
        // every side.
        int size = (int) (activity.getResources().getDisplayMetrics().density * 40);
        // Cells appear in the order getCells returns them; the GridLayout's own settings decide
        // how many fit on a line.
        for (final DatikaBean.Cell cell : section.getCells()) {
            TextView number = new TextView(activity);
            number.setText(String.valueOf(cell.index + 1));
            number.setGravity(Gravity.CENTER);
            number.setBackgroundColor(colorOf(cell));
            number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read when a cell is tapped, so setListener after
                    // binding still takes effect; without a listener, taps do nothing.
                    if (listener != null) {
                        listener.onQuestionClicked(cell.question, cell.position, cell.index, cell.anliIndex);
                    }
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(size / 4, size / 4, size / 4, size / 4);
            holder.grid.addView(number, params);
        }
    }

    @Override
    public int getItemCount() {
        return sections == null ? 0 : sections.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final GridLayout grid;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvDatikaTitle);
            grid = itemView.findViewById(R.id.datika_grid);
        }
    }
}

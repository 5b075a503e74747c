/*
 * Base of the question-page lists: a subclass gives each row's text through textAt and the row
 * count, and this class inflates one text layout per row and applies the shared size and colour on
 * every bind. Night mode and size are fixed when the adapter is built, so showing new settings
 * needs a new adapter.
 */
package com.zalronix.jinjishi.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;

/**
 * A list of text rows of a question page (stem, analysis) in the page's text size (1 small,
 * 2 normal, 3 big) and day or night colour.
 */
abstract class TextRowAdapter extends RecyclerView.Adapter<TextRowAdapter.Holder> {
    private final Activity activity;
    private final boolean nightMode;
    private final int textSize;

    TextRowAdapter(Activity activity, boolean nightMode, int textSize) {
        this.activity = activity;
        this.nightMode = nightMode;
        this.textSize = textSize;
    }

    /**
     * Called from onBindViewHolder only, with a position below getItemCount.
     */
    abstract String textAt(int position);

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_dati_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.text.setText(textAt(position));
        // Sizes are in sp, so they follow the user's font scale as well; e.g. textSize 3 gives 18
        // sp.
        holder.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp(textSize));
        holder.text.setTextColor(nightMode ? Color.parseColor("#CCCCCC") : Color.parseColor("#333333"));
    }

    /** 14, 16 or 18 sp for text size 1, 2 (and any other value) or 3. */
    static float textSizeSp(int textSize) {
        // Anything but 1 or 3 falls to normal, e.g. 0 or 5 give 16.
        return textSize == 1 ? 14 : textSize == 3 ? 18 : 16;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            // The TextView is looked up once per holder, so binds that reuse it skip the view
            // search.
            text = itemView.findViewById(R.id.tvDatiText);
        }
    }
}

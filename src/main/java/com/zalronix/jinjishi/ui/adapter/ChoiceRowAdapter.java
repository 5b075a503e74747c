/*
 * Holds the row logic shared by the question and sub-question option lists; subclasses supply the
 * option letters, their text, the stored answer and what happens after a pick. Answers are strings
 * of option letters, matched with contains. Binding colours each row from the stored answer and,
 * once rows are locked, from the correct answer. A tap builds the new answer string, hands it to
 * onPicked, then redraws every row.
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
import com.zalronix.jinjishi.customview.subject.BaseSubjectView;

import java.util.Arrays;

/**
 * The options of a question or sub-question. While editable, a tap picks the option: types 2 and
 * 4 (multiple, indefinite) toggle its letter in the answer, others replace the answer with it.
 * Once not editable the options show the marking: right letters green, picked wrong ones red.
 */
abstract class ChoiceRowAdapter extends RecyclerView.Adapter<ChoiceRowAdapter.Holder> {
    private final Activity activity;
    final int sbjType;
    /**
     * Letters of the correct answer; while it is null no marking colours are applied, even on
     * locked rows.
     */
    private final String answer;
    final String answerFlag;
    /**
     * Set by subclasses; while it is null, rows use day colours and font level 2.
     */
    BaseSubjectView.ChoiceConfig config;
    /**
     * Rows start editable until a subclass locks them through setEditableRows.
     */
    private boolean editable = true;

    ChoiceRowAdapter(Activity activity, int sbjType, String answer, String answerFlag) {
        this.activity = activity;
        this.sbjType = sbjType;
        this.answer = answer;
        this.answerFlag = answerFlag;
    }

    abstract String letterAt(int position);

    abstract String contentAt(int position);

    abstract String lastAnswer();

    /** The answer changed to newAnswer by a tap. */
    abstract void onPicked(String newAnswer);

    void setEditableRows(boolean editable) {
        this.editable = editable;
    }

    boolean isMultiple() {
        return sbjType == 2 || sbjType == 4;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_dati_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final String letter = letterAt(position);
        String last = lastAnswer() == null ? "" : lastAnswer();
        // Matched with contains: with stored answer "AC", the rows for "A" and "C" are picked;
        // this depends on each option letter being a single character.
        boolean picked = last.contains(letter);
        boolean night = config != null && config.nightMode;
        int textColor = night ? Color.parseColor("#CCCCCC") : Color.parseColor("#333333");
        int letterBg = picked ? Color.parseColor("#FFC800") : Color.TRANSPARENT;
        // On locked rows every correct letter turns green whether picked or not, a picked wrong
        // letter turns red, and the picked background stays.
        if (!editable && answer != null) {
            if (answer.contains(letter)) {
                textColor = Color.parseColor("#2DB84D");
            } else if (picked) {
                textColor = Color.parseColor("#F25050");
            }
        }
        holder.letter.setText(letter);
        holder.letter.setBackgroundColor(letterBg);
        holder.letter.setTextColor(textColor);
        holder.content.setText(contentAt(position));
        holder.content.setTextColor(textColor);
        // The font level, 2 when there is no config, is turned into sp by
        // TextRowAdapter.textSizeSp.
        holder.content.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextRowAdapter.textSizeSp(config == null ? 2 : config.fontSize));
        // The click listener is cleared on locked rows so a recycled row cannot keep a tap handler
        // from an earlier bind.
        holder.itemView.setOnClickListener(!editable ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick(letter);
            }
        });
    }

    private void pick(String letter) {
        String last = lastAnswer() == null ? "" : lastAnswer();
        String next = letter;
        if (isMultiple()) {
            // The toggled string is sorted so the answer keeps alphabetical order: from "AC", a
            // tap on B gives "ACB", then "ABC"; a tap on A gives "BC". A single-answer tap always
            // sets the letter, so tapping the picked option again does not unpick it.
            next = last.contains(letter) ? last.replace(letter, "") : last + letter;
            char[] letters = next.toCharArray();
            Arrays.sort(letters);
            next = new String(letters);
        }
        onPicked(next);
        // All rows are redrawn because a single-answer pick also has to clear the highlight on the
        // row picked before.
        notifyDataSetChanged();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView letter;
        final TextView content;

        Holder(View itemView) {
            super(itemView);
            letter = itemView.findViewById(R.id.tvChoiceLetter);
            content = itemView.findViewById(R.id.tvChoiceContent);
        }
    }
}

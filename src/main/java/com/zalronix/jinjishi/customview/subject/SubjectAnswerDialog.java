/*
 * Bottom-anchored dialog that lets the user edit one text answer and passes the trimmed result to
 * a callback. The constructor inflates the layout and wires both buttons, and setAnswerText seeds
 * the field. show() copies that text in, pins the window to the bottom at full width and brings up
 * the keyboard. Confirm calls the listener, if one is set, then dismisses; cancel only dismisses.
 */
package com.zalronix.jinjishi.customview.subject;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.zalronix.jinjishi.R;

public class SubjectAnswerDialog extends Dialog implements View.OnClickListener {

    /**
     * Only read in show(), so it must be set before show() to appear; the value stays for later
     * shows.
     */
    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    private Context context;
    private EditText answerInput;
    private String answerText;

    public interface OnAnswerConfirmListener {
        void onAnswerConfirmed(String text);
    }

    private OnAnswerConfirmListener listener;

    public void setListener(OnAnswerConfirmListener listener) {
        this.listener = listener;
    }

    public SubjectAnswerDialog(@NonNull Context context) {
        super(context, R.style.EditUserAnswerStyle);
        this.context = context;
        initViews();
    }

    /**
     * Runs from the constructor, so answerInput and the click wiring exist before any show() call.
     */
    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_answer, null);
        setContentView(view);
        answerInput = view.findViewById(R.id.user_answer_edittext);
        view.findViewById(R.id.user_answer_confirmview).setOnClickListener(this);
        view.findViewById(R.id.user_answer_cancelview).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_answer_cancelview:
                dismiss();
                break;
            case R.id.user_answer_confirmview:
                if (listener != null) {
                    // The text is trimmed, so "  42 " reaches the listener as "42"; with no
                    // listener set the text is dropped and the dialog still closes.
                    listener.onAnswerConfirmed(answerInput.getText().toString().trim());
                }
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        answerInput.setText(answerText);
        // The isEmpty check keeps a null answerText away from length(), which would throw;
        // otherwise the cursor moves to the end of the text.
        if (!TextUtils.isEmpty(answerText)) {
            answerInput.setSelection(answerText.length());
        }

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            // Clearing these flags lets the window take focus and input-method input, so the
            // keyboard requested next can attach to answerInput.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        super.show();
        // Focus is requested after super.show() so it lands in a window that is already showing.
        answerInput.setFocusable(true);
        answerInput.setFocusableInTouchMode(true);
        answerInput.requestFocus();
    }
}

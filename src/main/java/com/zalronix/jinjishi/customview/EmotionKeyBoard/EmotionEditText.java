/*
 * Inflates its layout into itself and wires three kinds of click. The toggle shows or hides the
 * emoticon panel, each panel child inserts its text at the cursor, and send passes the field's
 * text to the listener. The listener is optional and set later; every call to it is null-checked.
 * Panel visibility is the shared state that the toggle, hideEmotionPanel, handleBackPress and the
 * list touch hook all read.
 */
package com.zalronix.jinjishi.customview.EmotionKeyBoard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalronix.jinjishi.R;

/**
 * The live room's chat input: a text field, a button that opens or closes a row of emoticons,
 * and a send button. Sending hands the text to the listener and empties the field.
 */
public class EmotionEditText extends FrameLayout {

    public interface EmotionListener {
        void onSend(String input);

        void onPanelToggled(boolean visible);
    }

    private final EditText input;
    private final ViewGroup panel;
    private EmotionListener listener;

    public EmotionEditText(Context context) {
        this(context, null);
    }

    public EmotionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_emotion_edit_text, this, true);
        input = findViewById(R.id.emotion_input);
        panel = findViewById(R.id.emotion_panel);
        // Opening hides the soft keyboard first, so the keyboard and the panel are not both on
        // screen; closing goes through hideEmotionPanel, so the listener hears false.
        findViewById(R.id.emotion_toggle).setOnClickListener(v -> {
            if (panel.getVisibility() == VISIBLE) {
                hideEmotionPanel();
            } else {
                hideKeyboard();
                panel.setVisibility(VISIBLE);
                if (listener != null) {
                    listener.onPanelToggled(true);
                }
            }
        });
        findViewById(R.id.emotion_send).setOnClickListener(v -> {
            if (listener != null) {
                listener.onSend(input.getText().toString());
            }
            // The field is cleared whether or not a listener received the text; the text is passed
            // exactly as typed, untrimmed and possibly empty.
            input.setText("");
        });
        // Each panel child is cast to TextView. Listeners are bound only here, so children added
        // to the panel later get none.
        for (int i = 0; i < panel.getChildCount(); i++) {
            final TextView emotion = (TextView) panel.getChildAt(i);
            // getSelectionStart is -1 when the field has no cursor, so Math.max turns it into 0
            // and the emoticon goes at the start; otherwise it is inserted at the cursor.
            emotion.setOnClickListener(v -> input.getText().insert(Math.max(input.getSelectionStart(), 0), emotion.getText()));
        }
    }

    public void setEmotionEditTextListerner(EmotionListener listener) {
        this.listener = listener;
    }

    /** A touch on the chat list closes the emoticons and the keyboard. */
    public void bindListView(ListView listView) {
        // Returning false leaves the event to the list, so scrolling and item clicks still work;
        // only ACTION_DOWN closes things, once per gesture.
        listView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hideEmotionPanel();
                hideKeyboard();
            }
            return false;
        });
    }

    public void hideEmotionPanel() {
        // Notifies only when the panel was actually showing, so repeated calls report
        // onPanelToggled(false) at most once per close.
        if (panel.getVisibility() == VISIBLE) {
            panel.setVisibility(GONE);
            if (listener != null) {
                listener.onPanelToggled(false);
            }
        }
    }

    /** Back closes the open emoticons first; returns whether it did. */
    public boolean handleBackPress() {
        if (panel.getVisibility() == VISIBLE) {
            hideEmotionPanel();
            return true;
        }
        return false;
    }

    private void hideKeyboard() {
        // getSystemService may return null, hence the check; the field's window token picks the
        // window whose keyboard is hidden.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }
}

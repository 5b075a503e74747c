/*
 * Watches each layout pass of the activity's window and reports only changes between keyboard
 * shown and hidden. The state lives in the listener's own flag, so each call of
 * addKeyboardListener tracks its own.
 */
package com.zalronix.jinjishi.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes: the window's visible height shrinking by more
 * than a quarter of the screen counts as the keyboard being shown.
 */
public class KeyboardUtil {

    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden(int keyboardHeight);
    }

    public static void addKeyboardListener(Activity activity, final KeyboardListener listener) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts false, so a first layout with the keyboard closed reports nothing.
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                // The height below the visible frame, e.g. a 2000 px root with visible bottom 1200
                // gives 800.
                int keyboardHeight = root.getRootView().getHeight() - visible.bottom;
                // 800 is above a quarter (500), so shown; a smaller gap, such as a navigation bar,
                // stays under the quarter and counts as hidden.
                boolean nowShown = keyboardHeight > root.getRootView().getHeight() / 4;
                // Repeated layouts in the same state call no method, so each change fires one
                // callback.
                if (nowShown != shown) {
                    shown = nowShown;
                    if (shown) {
                        listener.onKeyboardShown(keyboardHeight);
                    } else {
                        listener.onKeyboardHidden(keyboardHeight);
                    }
                }
            }
        });
    }
}

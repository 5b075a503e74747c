package com.zalronix.jinjishi.listener;

/**
 * A pick in a bottom dialog: the row's text, its id, and the dialog's type (as given to the dialog).
 */
public interface StringPairIntListener {
    void onStringPairChanged(String text, String id, int type);
}

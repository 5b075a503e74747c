package com.zalronix.jinjishi.httpbean;

/**
 * One row of a bottom pick dialog (BottomSelectDialog): the text shown and the id sent on save.
 */
public class ZYDialogBottomBean {
    private final String text;
    private final String id;

    public ZYDialogBottomBean(String text, String id) {
        this.text = text;
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public String getId() {
        return id;
    }
}

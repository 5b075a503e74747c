package com.zalronix.jinjishi.httpbean;

/**
 * One line of the live room's chat: the message type (50 = the user's own), who sent it and what.
 */
public class ChatItemBeen {
    private final int type;
    private final String sender;
    private final String content;

    public ChatItemBeen(int type, String sender, String content) {
        this.type = type;
        this.sender = sender;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getSender() {
        return sender;
    }

    public String getContent() {
        return content;
    }
}

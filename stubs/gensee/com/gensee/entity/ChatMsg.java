// Stand-in for the Gensee live SDK's com.gensee.entity.ChatMsg (proprietary SDK, not served by
// Maven Central): one chat message of a live room.
package com.gensee.entity;

public class ChatMsg {
    private final String content;
    private final int chatMsgType;
    private String sender;

    public ChatMsg(String content, String richText, int chatMsgType, String id) {
        this.content = content;
        this.chatMsgType = chatMsgType;
    }

    /** Set by the room when the message goes out, to the name the sender joined with. */
    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSender() {
        return sender;
    }

    public String getContent() {
        return content;
    }

    public int getChatMsgType() {
        return chatMsgType;
    }
}

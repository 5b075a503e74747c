// Stand-in for the Gensee live SDK's com.gensee.player.OnChatListener (proprietary SDK, not served
// by Maven Central): the chat events of a live room.
package com.gensee.player;

import com.gensee.entity.ChatMsg;

public interface OnChatListener {
    void onReconnection();

    void onMute(boolean isMute);

    void onRoomMute(boolean isMute);

    void onChatcensor(String id, String text);

    void onChatWithPerson(ChatMsg msg);

    void onPublish(boolean isPublish);

    void onChatWithPublic(ChatMsg msg);
}

// Stand-in for the Gensee live SDK's com.gensee.entity.BroadCastMsg (proprietary SDK, not served by
// Maven Central): a broadcast notice of a live room.
package com.gensee.entity;

public class BroadCastMsg {
    private String content;

    public String getContent() {
        return content;
    }
}

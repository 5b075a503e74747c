// Stand-in for the Gensee live SDK's com.gensee.player.Player (proprietary SDK, not served by Maven
// Central). There is no live server here: a join always succeeds with the viewer alone in the
// room (online count 1), a leave reports a normal leave, and a public chat message is accepted
// (the sender shows its own message; the room sends it back to nobody). Callbacks arrive on the
// main thread; after release() none arrive.
package com.gensee.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;

public class Player {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private GSVideoView videoView;
    private GSDocViewGx docView;
    private OnChatListener chatListener;
    private OnPlayListener playListener;
    private InitParam initParam;
    private boolean joined;
    private boolean released;
    private boolean audioOn = true;
    private boolean videoOn = true;

    public void setGSVideoView(GSVideoView videoView) {
        this.videoView = videoView;
    }

    public void setGSDocViewGx(GSDocViewGx docView) {
        this.docView = docView;
    }

    public void setOnChatListener(OnChatListener chatListener) {
        this.chatListener = chatListener;
    }

    public void join(Context context, InitParam initParam, OnPlayListener listener) {
        this.initParam = initParam;
        this.playListener = listener;
        released = false;
        joined = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!released && playListener != null) {
                    playListener.onJoin(OnPlayListener.JOIN_OK);
                    playListener.onRosterTotal(1);
                }
            }
        });
    }

    public void leave() {
        if (!joined) {
            return;
        }
        joined = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!released && playListener != null) {
                    playListener.onLeave(OnPlayListener.LEAVE_NORMAL);
                }
            }
        });
    }

    public void release(Context context) {
        released = true;
        joined = false;
        playListener = null;
        chatListener = null;
        videoView = null;
        docView = null;
    }

    public void audioSet(boolean on) {
        audioOn = on;
    }

    public void videoSet(boolean on) {
        videoOn = on;
    }

    public void chatToPublic(final ChatMsg msg, final OnTaskRet ret) {
        final boolean sent = joined && !released;
        if (sent) {
            msg.setSender(initParam.getNickName());
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ret != null) {
                    ret.onTaskRet(sent, 0, null);
                }
            }
        });
    }
}

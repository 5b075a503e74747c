package com.zalronix.jinjishi.listener;

/** The player's pick of an episode: the position of the lesson in the player's list. */
public interface CodeListener {

    void onCodeReceived(int code);
}

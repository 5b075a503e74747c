/*
 * A single call with no arguments besides the callback, answering with the same ZYMessageList type
 * that MessageContract's getNewsList uses.
 */
package com.zalronix.jinjishi.contract;

import com.zalronix.jinjishi.httpbean.ZYMessageList;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * The user's own messages (MyMsgCenterActivity).
 */
public interface InboxContract {

    interface Callback {
        void getInboxMessages(ResultCallback<ZYMessageList> resultCallback);
    }
}

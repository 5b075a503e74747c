// Stand-in for the Gensee live SDK's com.gensee.taskret.OnTaskRet (proprietary SDK, not served by
// Maven Central): the result of one request, such as sending a chat message.
package com.gensee.taskret;

public interface OnTaskRet {
    void onTaskRet(boolean success, int code, String message);
}

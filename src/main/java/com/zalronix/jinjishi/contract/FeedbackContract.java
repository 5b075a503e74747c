/*
 * One call: the text goes to submitFeedback and the ZYAddFeedBack reply comes back through the
 * callback, with no view interface declared.
 */
package com.zalronix.jinjishi.contract;

import com.zalronix.jinjishi.httpbean.ZYAddFeedBack;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * Sending the user's feedback text (ZYFeedBackActivity).
 */
public interface FeedbackContract {

    interface FeedbackService {
        void submitFeedback(String content, ResultCallback<ZYAddFeedBack> callback);
    }
}

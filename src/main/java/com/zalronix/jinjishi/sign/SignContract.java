package com.zalronix.jinjishi.sign;

import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.httpbean.signinvite.ZYIsSignIn;
import com.zalronix.jinjishi.httpbean.signinvite.ZYUseSignIn;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * The daily sign-in: today's state (ZYIsSignIn) and signing in (ZYUseSignIn).
 */
public interface SignContract {

    /** Gets each reply through onObjectResult. */
    interface SignView {
        void onObjectResult(Object result);

        void onEmptyResult(EmptyBean emptyBean);
    }

    interface SignService {
        void checkSignIn(ResultCallback<ZYIsSignIn> resultCallback);

        void signIn(ResultCallback<ZYUseSignIn> resultCallback);
    }
}

package com.zalronix.jinjishi.httpbean.signinvite;

import com.zalronix.jinjishi.httpbean.ZYBaseHttpBean;

/**
 * Reply of JingJiShiApi.UserInfoApiV2.IsSignIn: Result "true" when the user has signed in today.
 */
public class ZYIsSignIn extends ZYBaseHttpBean {
}

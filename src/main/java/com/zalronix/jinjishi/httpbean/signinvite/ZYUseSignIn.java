package com.zalronix.jinjishi.httpbean.signinvite;

import com.zalronix.jinjishi.httpbean.ZYBaseHttpBean;

/**
 * Reply of JingJiShiApi.UserInfoApiV2.UseSignIn (today's sign-in): Result and the message to show.
 */
public class ZYUseSignIn extends ZYBaseHttpBean {
}

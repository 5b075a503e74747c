package com.zalronix.jinjishi.httpbean;

/**
 * Reply of Android.Auth.GetAuthKey.
 */
public class ZYSmsBean extends ZYBaseHttpBean {
}

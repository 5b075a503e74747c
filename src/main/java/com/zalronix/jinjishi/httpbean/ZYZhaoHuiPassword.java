package com.zalronix.jinjishi.httpbean;

/**
 * Reply of Android.Auth.ChangePassword.
 */
public class ZYZhaoHuiPassword extends ZYBaseHttpBean {
}

package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.UserInfoApiV2.ErrorSbj.
 */
public class ZYErrorSubject extends ZYBaseHttpBean {
}

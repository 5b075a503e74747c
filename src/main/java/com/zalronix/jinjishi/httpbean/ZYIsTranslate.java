package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.UserInfoApiV2.IsChaKan.
 */
public class ZYIsTranslate extends ZYBaseHttpBean {
}

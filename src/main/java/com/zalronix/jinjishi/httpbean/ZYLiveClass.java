package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.UserInfoApiV2.LiveClassData.
 */
public class ZYLiveClass extends ZYBaseHttpBean {
}

package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.UserInfoApiV2.GetOrderState.
 */
public class ZYGetOrderState extends ZYBaseHttpBean {
}

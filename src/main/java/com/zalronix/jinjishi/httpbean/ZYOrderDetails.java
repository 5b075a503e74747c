package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.UserInfoApiV2.GetOrderXiangQIng.
 */
public class ZYOrderDetails extends ZYBaseHttpBean {
}

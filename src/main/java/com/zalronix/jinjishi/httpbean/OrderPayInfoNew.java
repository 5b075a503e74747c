package com.zalronix.jinjishi.httpbean;

/**
 * Reply of Order.OrderInfo.GetAppPay.
 */
public class OrderPayInfoNew extends ZYBaseHttpBean {
}

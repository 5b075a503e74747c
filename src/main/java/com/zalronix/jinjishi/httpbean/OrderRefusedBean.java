package com.zalronix.jinjishi.httpbean;

/**
 * Reply of Order.OrderInfo.GetRefundSingle.
 */
public class OrderRefusedBean extends ZYBaseHttpBean {
}

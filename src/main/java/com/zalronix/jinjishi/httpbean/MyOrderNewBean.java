package com.zalronix.jinjishi.httpbean;

/**
 * Reply of Order.OrderInfo.GetOrderList.
 */
public class MyOrderNewBean extends ZYBaseHttpBean {
}

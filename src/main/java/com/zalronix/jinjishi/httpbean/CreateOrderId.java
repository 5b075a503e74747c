package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.KeChengV2.CreateOrderInfo.
 */
public class CreateOrderId extends ZYBaseHttpBean {
}

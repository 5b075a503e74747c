package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.ProductV2.MessAgeCount.
 */
public class MsgCountBean extends ZYBaseHttpBean {
}

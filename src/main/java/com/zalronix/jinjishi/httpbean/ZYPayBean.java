package com.zalronix.jinjishi.httpbean;

/**
 * Reply of Common.KeCheng.GetShopDetails.
 */
public class ZYPayBean extends ZYBaseHttpBean {
}

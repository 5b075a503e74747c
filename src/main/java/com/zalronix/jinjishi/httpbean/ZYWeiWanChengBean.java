package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.TiKuV2.GetWeiWanCheng.
 */
public class ZYWeiWanChengBean extends ZYBaseHttpBean {
}

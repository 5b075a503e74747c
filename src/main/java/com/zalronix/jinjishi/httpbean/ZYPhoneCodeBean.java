package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.ProductV2.GetJiaoYanMa.
 */
public class ZYPhoneCodeBean extends ZYBaseHttpBean {
}

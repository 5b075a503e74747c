package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.ProductV2.GetZiXunData.
 */
public class ZYFragmentConsultation extends ZYBaseHttpBean {
}

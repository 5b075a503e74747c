package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.ProductV2.ReMenTuiJian.
 */
public class ZYRecommendation extends ZYBaseHttpBean {
}

package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.TiKuV2.ShiTiShouCang.
 */
public class ZYShiTiShouCangBean extends ZYBaseHttpBean {
}

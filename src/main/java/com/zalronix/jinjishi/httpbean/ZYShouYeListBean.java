package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.TiKuV2.ZhangJieLianXiShouYeListFast.
 */
public class ZYShouYeListBean extends ZYBaseHttpBean {
}

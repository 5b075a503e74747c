package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.TiKuV2.WangQiMoKaoList.
 */
public class BeforeModeBean extends ZYBaseHttpBean {
}

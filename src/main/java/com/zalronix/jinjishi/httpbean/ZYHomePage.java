package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.TiKuV2.GetDefaultGuangGao.
 */
public class ZYHomePage extends ZYBaseHttpBean {
}

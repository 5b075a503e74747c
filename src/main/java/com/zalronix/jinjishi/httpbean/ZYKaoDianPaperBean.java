package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.TiKuV2.ZhangJieZuJuan, JingJiShiApi.TiKuV2.ZhiNengZuJuan.
 */
public class ZYKaoDianPaperBean extends ZYBaseHttpBean {
}

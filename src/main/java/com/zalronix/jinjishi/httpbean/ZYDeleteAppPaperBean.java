package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.TiKuV2.DeleteAppPaper.
 */
public class ZYDeleteAppPaperBean extends ZYBaseHttpBean {
}

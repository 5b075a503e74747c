package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.TiKuV2.ZhangJieLianXiListFast.
 */
public class ZYZhangJieExamListBean extends ZYBaseHttpBean {
}

package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.TiKuV2.ZhangJieLianXiShouYeListFastNew.
 */
public class StudyItemBean extends ZYBaseHttpBean {
}

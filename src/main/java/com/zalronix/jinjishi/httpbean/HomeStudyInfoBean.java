package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.TiKuV2.GetShouYeList.
 */
public class HomeStudyInfoBean extends ZYBaseHttpBean {
}

package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.TiKuV2.GetLiNianZhenTIExamList.
 */
public class ZYZhenTiExamListBean extends ZYBaseHttpBean {
}

package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.TiKuV2.GetLieBiao.
 */
public class ZYSubjectLanMuBean extends ZYBaseHttpBean {
}

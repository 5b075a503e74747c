package com.zalronix.jinjishi.httpbean;

/**
 * Reply of Android.WangXiaoV2.Login.
 */
public class ZYLoginBean extends ZYBaseHttpBean {
}

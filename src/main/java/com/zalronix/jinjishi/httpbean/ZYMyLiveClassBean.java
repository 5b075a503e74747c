package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.KeChengV2.MyKeChengZhiBo.
 */
public class ZYMyLiveClassBean extends ZYBaseHttpBean {
}

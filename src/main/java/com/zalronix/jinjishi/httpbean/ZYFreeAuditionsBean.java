package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.KeChengV2.ShiTingKe.
 */
public class ZYFreeAuditionsBean extends ZYBaseHttpBean {
}

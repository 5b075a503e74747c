package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.KeChengV2.KeChengShouYeList, JingJiShiApi.KeChengV2.ShiTingCiShuAdd, JingJiShiApi.KeChengV2.ShiTingKeShouYe.
 */
public class ZYFreeClassBean extends ZYBaseHttpBean {
}

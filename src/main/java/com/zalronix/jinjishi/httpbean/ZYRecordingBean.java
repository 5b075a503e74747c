package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.KeChengV2.MyKeChengLuBo, JingJiShiApi.KeChengV2.MyKeChengZhiBoHuiFang.
 */
public class ZYRecordingBean extends ZYBaseHttpBean {
}

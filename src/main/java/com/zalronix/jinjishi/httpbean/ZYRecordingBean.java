package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.KeChengV2.MyKeChengLuBo, JingJiShiApi.KeChengV2.MyKeChengZhiBoHuiFang.
 */
public class ZYRecordingBean extends ZYBaseHttpBean {

    /** One row of the reply; the screens keep a list of them but read no field. */
    public static class DataBean {
    }
}

package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.KeChengV2.LuBoKeChengXiangQin, JingJiShiApi.KeChengV2.ShiTingKe, JingJiShiApi.KeChengV2.ZhiBoKeChengXiangQin.
 */
public class ZYPlayLuBoBean extends ZYBaseHttpBean {
}

package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.KeChengV2.GetAllProductExam.
 */
public class ZYPackage extends ZYBaseHttpBean {
}

package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.ProductV2.FindPassWord, JingJiShiApi.ProductV2.Register.
 */
public class ZYRegisterBean extends ZYBaseHttpBean {
}

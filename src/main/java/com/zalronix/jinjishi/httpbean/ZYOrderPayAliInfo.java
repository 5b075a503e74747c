package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.UserInfoApiV2.GetAliPayKeyString.
 */
public class ZYOrderPayAliInfo extends ZYBaseHttpBean {
}

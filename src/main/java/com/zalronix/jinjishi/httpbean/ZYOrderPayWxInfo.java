package com.zalronix.jinjishi.httpbean;

/**
 * Reply of Common.AppPay.GetWeiXinPay.
 */
public class ZYOrderPayWxInfo extends ZYBaseHttpBean {
}

package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.UserInfoApiV2.GetWeiXinParam.
 */
public class ZYWeiXinPayParms extends ZYBaseHttpBean {
}

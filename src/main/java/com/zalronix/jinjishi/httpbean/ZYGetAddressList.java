package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.UserInfoApiV2.GetAddressList.
 */
public class ZYGetAddressList extends ZYBaseHttpBean {
}

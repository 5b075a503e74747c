package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.UserInfoApiV2.AddYiJianFanKui, JingJiShiApi.UserInfoApiV2.UpdateUserMobile.
 */
public class ZYAddFeedBack extends ZYBaseHttpBean {
}

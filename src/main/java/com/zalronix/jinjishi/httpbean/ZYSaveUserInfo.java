package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.UserInfoApiV2.EditUserInfo, JingJiShiApi.UserInfoApiV2.UpdateUserPwd.
 */
public class ZYSaveUserInfo extends ZYBaseHttpBean {
}

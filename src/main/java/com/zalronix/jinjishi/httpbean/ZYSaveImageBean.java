package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.UserInfoApiV2.SaveUserHeadImage.
 */
public class ZYSaveImageBean extends ZYBaseHttpBean {
}

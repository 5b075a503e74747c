package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.UserInfoApiV2.GetXueXiShiChang.
 */
public class ZYStudyTime extends ZYBaseHttpBean {
}

package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.UserInfoApiV2.GetCityData.
 */
public class ZYGetCity extends ZYBaseHttpBean {
}

package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.UserInfoApiV2.GetZiXunLunBo.
 */
public class ZYInformationCarousel extends ZYBaseHttpBean {
}

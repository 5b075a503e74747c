package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.UserInfoApiV2.GetXueXiBaoGaoUrl.
 */
public class StudyReportUrlBean extends ZYBaseHttpBean {
}

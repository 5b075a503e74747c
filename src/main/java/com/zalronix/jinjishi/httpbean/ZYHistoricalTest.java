package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.UserInfoApiV2.GetExamRecordList.
 */
public class ZYHistoricalTest extends ZYBaseHttpBean {
}

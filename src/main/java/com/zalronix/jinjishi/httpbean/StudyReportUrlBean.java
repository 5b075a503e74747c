/*
 * Two URL strings sit at the top level beside the base fields, not under Data; each is null if
 * absent.
 */
package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.UserInfoApiV2.GetXueXiBaoGaoUrl.
 */
public class StudyReportUrlBean extends ZYBaseHttpBean {
    private String BaoGaoUrl;
    private String BaoGaoFenXiangUrl;

    public String getBaoGaoUrl() {
        return BaoGaoUrl;
    }

    public String getBaoGaoFenXiangUrl() {
        return BaoGaoFenXiangUrl;
    }
}

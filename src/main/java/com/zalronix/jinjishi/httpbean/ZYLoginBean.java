package com.zalronix.jinjishi.httpbean;

/**
 * Reply of Android.WangXiaoV2.Login and of JingJiShiApi.UserInfoApiV2.QuickLogin: the session
 * under ResultData.
 */
public class ZYLoginBean extends ZYBaseHttpBean {
    private ResultDataBean ResultData;

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public static class ResultDataBean {
        private int LoginCount;
        private String AuthKey;
        private String IsGetYouHuiQuan;
        private String UserGroupId;

        public int getLoginCount() {
            return LoginCount;
        }

        public String getAuthKey() {
            return AuthKey;
        }

        public String getIsGetYouHuiQuan() {
            return IsGetYouHuiQuan;
        }

        public String getUserGroupId() {
            return UserGroupId;
        }
    }
}

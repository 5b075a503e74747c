/*
 * Carries a login reply in two optional shapes, Data and ResultData, and leaves it to the caller
 * to read whichever one the endpoint filled; an unfilled one stays null. Both shapes carry
 * LoginCount, AuthKey and UserGroupId.
 */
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

    /** The password login's reply (Android.WangXiaoV2.Login) carries the session under Data. */
    private DataBean Data;

    @Override
    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String Mobile;
        private String PassWord;
        private int LoginCount;
        private String AuthKey;
        private String YuanXiaoId;
        /**
         * An int here but a String in ResultDataBean. Code that takes the group from either reply
         * must convert, for example Integer.parseInt("3") to match 3.
         */
        private int UserGroupId;

        public String getMobile() {
            return Mobile;
        }

        public String getPassWord() {
            return PassWord;
        }

        public int getLoginCount() {
            return LoginCount;
        }

        public String getAuthKey() {
            return AuthKey;
        }

        public String getYuanXiaoId() {
            return YuanXiaoId;
        }

        public int getUserGroupId() {
            return UserGroupId;
        }
    }

    public static class ResultDataBean {
        private int LoginCount;
        private String AuthKey;
        /**
         * A flag kept as text, so callers compare strings, not booleans.
         */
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

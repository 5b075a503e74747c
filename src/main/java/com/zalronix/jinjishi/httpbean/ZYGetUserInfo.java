/*
 * Holds the user's profile as strings: the avatar address, the nickname and the sex. Two choices
 * are each stored as a label for display together with an id.
 */
package com.zalronix.jinjishi.httpbean;

/**
 * Profile of JingJiShiApi.UserInfoApiV2.GetUserInfor.
 */
public class ZYGetUserInfo extends ZYBaseHttpBean {
    private DataBean Data;

    @Override
    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String HeadImageUrl;
        private String NickName;
        private String Sex;
        private String WorkNianXian;
        /**
         * Paired with WorkNianXian above: the label is for display and this is its id. XueLi and
         * XueLiId follow the same pattern.
         */
        private String WorkNianXianId;
        private String XueLi;
        private String XueLiId;

        public String getHeadImageUrl() {
            return HeadImageUrl;
        }

        public String getNickName() {
            return NickName;
        }

        public String getSex() {
            return Sex;
        }

        public String getWorkNianXian() {
            return WorkNianXian;
        }

        public String getWorkNianXianId() {
            return WorkNianXianId;
        }

        public String getXueLi() {
            return XueLi;
        }

        public String getXueLiId() {
            return XueLiId;
        }
    }
}

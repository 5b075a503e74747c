package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.UserInfoApiV2.SaveUserHeadImage: the address of the new avatar.
 */
public class ZYSaveImageBean extends ZYBaseHttpBean {
    private DataBean Data;

    @Override
    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String HeadImageUrl;

        public String getHeadImageUrl() {
            return HeadImageUrl;
        }
    }
}

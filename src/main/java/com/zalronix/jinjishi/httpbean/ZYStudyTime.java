package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.UserInfoApiV2.GetXueXiShiChang.
 */
public class ZYStudyTime extends ZYBaseHttpBean {

    public static class DataBean {

        /** One day of the last seven days' study time. */
        public static class QiTianXueXiListBean {
        }
    }
}

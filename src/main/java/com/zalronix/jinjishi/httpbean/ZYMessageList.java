/*
 * Holds a plain list of messages; getData returns them in reply order. Each row's three fields are
 * strings shown as sent, and CreateTime is not parsed into a date here.
 */
package com.zalronix.jinjishi.httpbean;

import java.util.List;

/**
 * Message list (JingJiShiApi.ProductV2.GetZiXunData, JingJiShiApi.UserInfoApiV2.GetXiaoXiList).
 */
public class ZYMessageList extends ZYBaseHttpBean {
    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    /** One message: title, text and when it was sent. */
    public static class DataBean {
        private String BiaoTi;
        private String NeiRong;
        private String CreateTime;

        public String getBiaoTi() {
            return BiaoTi;
        }

        public String getNeiRong() {
            return NeiRong;
        }

        public String getCreateTime() {
            return CreateTime;
        }
    }
}

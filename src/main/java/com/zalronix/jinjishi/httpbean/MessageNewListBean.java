/*
 * Wraps a list of notice rows under Data, exposed through a public getData override; each row
 * keeps the reply's strings as they came.
 */
package com.zalronix.jinjishi.httpbean;

import java.util.List;

/**
 * Reply of JingJiShiApi.ProductV2.GetAppNoticeList: the notices of one type, with whether the user
 * has read each (IsRead "1").
 */
public class MessageNewListBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String TableId;
        private String BiaoTi;
        private String NeiRong;
        private String CreateTime;
        private String IsRead;

        public String getTableId() {
            return TableId;
        }

        public String getBiaoTi() {
            return BiaoTi;
        }

        public String getNeiRong() {
            return NeiRong;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getIsRead() {
            return IsRead;
        }

        /**
         * This is the only setter in the bean, so IsRead is the one field the app can change after
         * the reply is read, for example to "1", without fetching the list again.
         */
        public void setIsRead(String isRead) {
            IsRead = isRead;
        }
    }
}

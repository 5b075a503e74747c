/*
 * Lists the packages of one order with the name and paid amount of each. PayCash is text, so a
 * total needs parsing first, for example new BigDecimal("99.00").
 */
package com.zalronix.jinjishi.httpbean;

import java.util.List;

/**
 * Reply of JingJiShiApi.UserInfoApiV2.GetOrderXiangQIng: the packages of one order.
 */
public class ZYOrderDetails extends ZYBaseHttpBean {

    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String PackageName;
        private String PayCash;

        public String getPackageName() {
            return PackageName;
        }

        public String getPayCash() {
            return PayCash;
        }
    }
}

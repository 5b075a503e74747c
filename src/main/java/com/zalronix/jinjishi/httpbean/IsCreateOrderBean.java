/*
 * Puts its payload in ResultData, a single object rather than a Data list, and does not override
 * getData. ResultData stays null when the reply has no such key, so read it only after checking
 * the base error fields.
 */
package com.zalronix.jinjishi.httpbean;

/**
 * Reply of Common.KeCheng.InsertOrder_New; errCode "300" means the package is already bought.
 */
public class IsCreateOrderBean extends ZYBaseHttpBean {

    private ResultDataBean ResultData;

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public static class ResultDataBean {
        private String Cash;
        private String TradeNo;
        private String OrderId;
        private String CreateTime;

        public String getCash() {
            return Cash;
        }

        public String getTradeNo() {
            return TradeNo;
        }

        public String getOrderId() {
            return OrderId;
        }

        public String getCreateTime() {
            return CreateTime;
        }
    }
}

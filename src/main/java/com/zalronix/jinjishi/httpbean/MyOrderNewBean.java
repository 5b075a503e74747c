/*
 * Holds the order list under ResultData rather than Data and does not override getData. Each order
 * row carries its state codes, cash amounts as strings and a list of sub-orders. OldOrder and
 * PayType are ints, while OrderState and the sub-order codes are strings, so each comparison must
 * use the matching form, such as "3" for a paid state but 2 for instalments.
 */
package com.zalronix.jinjishi.httpbean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of Order.OrderInfo.GetOrderList. A row (ResultDataBean) travels to the order detail screen
 * as a Serializable extra.
 */
public class MyOrderNewBean extends ZYBaseHttpBean {

    private List<ResultDataBean> ResultData;

    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    /**
     * Serializable so a row can be passed as an extra. The nested SubOrderListBean must stay
     * Serializable too, or writing a row whose SubOrderList holds entries fails with
     * NotSerializableException.
     */
    public static class ResultDataBean implements Serializable {
        /**
         * OrderId and ParentId are strings; ParentId is kept as given, and nothing here links rows
         * by it.
         */
        private String OrderId;
        private String CreateDate;
        /** 1: sub-orders are titled by ProductName; 2: no state icon. */
        private int OldOrder;
        /** "1" unpaid, "2" part paid, "3" paid, "4" complete, "5" closed. */
        private String OrderState;
        private String OrderStateName;
        private String ParentId;
        /**
         * PayCash, QianFeiCash and SplitCash are amount strings, so any sum or comparison needs
         * parsing first and must cope with null.
         */
        private String PayCash;
        /** 2: paid in instalments (SplitCash is due). */
        private int PayType;
        private String QianFeiCash;
        private String SplitCash;
        /**
         * Null when the reply lacks the key; treat both null and an empty list as no sub-orders.
         */
        private List<SubOrderListBean> SubOrderList;

        public String getOrderId() {
            return OrderId;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public int getOldOrder() {
            return OldOrder;
        }

        public String getOrderState() {
            return OrderState;
        }

        public String getOrderStateName() {
            return OrderStateName;
        }

        public String getParentId() {
            return ParentId;
        }

        public String getPayCash() {
            return PayCash;
        }

        public int getPayType() {
            return PayType;
        }

        public String getQianFeiCash() {
            return QianFeiCash;
        }

        public String getSplitCash() {
            return SplitCash;
        }

        public List<SubOrderListBean> getSubOrderList() {
            return SubOrderList;
        }

        public static class SubOrderListBean implements Serializable {
            private String ProductName;
            private String ResourceName;
            private String CourseTypeName;
            private String LongServiceLimitDate;
            private String OrderRelationId;
            /** "2" refund, "3"/"4" course change. */
            private String OrderType;
            /** "1" when a refund detail can be looked at. */
            private String Process;

            public String getProductName() {
                return ProductName;
            }

            public String getResourceName() {
                return ResourceName;
            }

            public String getCourseTypeName() {
                return CourseTypeName;
            }

            public String getLongServiceLimitDate() {
                return LongServiceLimitDate;
            }

            public String getOrderRelationId() {
                return OrderRelationId;
            }

            public String getOrderType() {
                return OrderType;
            }

            public String getProcess() {
                return Process;
            }
        }
    }
}

/*
 * Describes a package's shop page under ResultData: its price, ownership flag, cover image, buyer
 * count and two picture lists. getResultData returns null when the reply lacked that key.
 */
package com.zalronix.jinjishi.httpbean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of Common.KeCheng.GetShopDetails.
 */
public class ZYPayBean extends ZYBaseHttpBean {

    private ResultDataBean ResultData;

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public static class ResultDataBean {
        private String Price;
        /** "1" when the user owns the package. */
        private String ExistFlag;
        private String ImageUrl;
        /**
         * Reads as 0 when the key is absent.
         */
        private int BuyCount;
        private String FangXiang;
        /**
         * Declared as ArrayList rather than List, so the getter's result can be passed where an
         * ArrayList is required.
         */
        private ArrayList<String> ImageDesList;
        private List<String> ImageTetList;

        public String getPrice() {
            return Price;
        }

        public String getExistFlag() {
            return ExistFlag;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public int getBuyCount() {
            return BuyCount;
        }

        public String getFangXiang() {
            return FangXiang;
        }

        public ArrayList<String> getImageDesList() {
            return ImageDesList;
        }

        public List<String> getImageTetList() {
            return ImageTetList;
        }
    }
}

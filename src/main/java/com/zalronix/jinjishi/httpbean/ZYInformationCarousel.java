/*
 * Holds the carousel rows with every field as a String, exactly as sent. getData returns the list
 * in reply order, or null when the reply had no Data.
 */
package com.zalronix.jinjishi.httpbean;

import java.util.List;

/**
 * Reply of JingJiShiApi.UserInfoApiV2.GetZiXunLunBo.
 */
public class ZYInformationCarousel extends ZYBaseHttpBean {
    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    /** One ad: image, title, link (NewSrc), type (AdType "2" = course package TargetId). */
    public static class DataBean {
        private String TableId;
        private String NewImage;
        private String NewSrc;
        private String NewTitle;
        /**
         * Kept as a String like every field here, so tests against it compare text such as "2"
         * rather than numbers.
         */
        private String AdType;
        private String HuoDongTypeId;
        private String TargetId;

        public String getTableId() {
            return TableId;
        }

        public String getNewImage() {
            return NewImage;
        }

        public String getNewSrc() {
            return NewSrc;
        }

        public String getNewTitle() {
            return NewTitle;
        }

        public String getAdType() {
            return AdType;
        }

        public String getHuoDongTypeId() {
            return HuoDongTypeId;
        }

        public String getTargetId() {
            return TargetId;
        }
    }
}

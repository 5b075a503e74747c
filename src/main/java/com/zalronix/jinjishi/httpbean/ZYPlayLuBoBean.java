/*
 * Lists a course's lessons for the player in reply order. Each row implements LessonBean, so the
 * same code can take these rows and the trial rows of ZYFreeAuditionsBean.DataBean, which share
 * every key except ShiChang.
 */
package com.zalronix.jinjishi.httpbean;

import java.util.List;

/**
 * Reply of JingJiShiApi.KeChengV2.LuBoKeChengXiangQin, JingJiShiApi.KeChengV2.ShiTingKe, JingJiShiApi.KeChengV2.ZhiBoKeChengXiangQin.
 */
public class ZYPlayLuBoBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    /** One lesson: its stream paths on the media host (TsTopUrl + "/low.m3u8", HighPath, MidPath) and its length. */
    public static class DataBean implements LessonBean {
        private int LessonId;
        private String LessonName;
        /**
         * An int here but a String in ZYFreeAuditionsBean.DataBean, although both classes name
         * ShiTingKe as a source.
         */
        private int LessonType;
        private String TsTopUrl;
        private String MidPath;
        private String HighPath;
        /**
         * The lesson length, kept as text as sent; this class fixes no unit for it.
         */
        private String ShiChang;
        /**
         * Declared transient, so it is local state only and false on each new row until setRecod
         * marks it.
         */
        private transient boolean recod;

        @Override
        public int getLessonId() {
            return LessonId;
        }

        @Override
        public String getLessonName() {
            return LessonName;
        }

        public int getLessonType() {
            return LessonType;
        }

        public String getTsTopUrl() {
            return TsTopUrl;
        }

        public String getMidPath() {
            return MidPath;
        }

        public String getHighPath() {
            return HighPath;
        }

        public String getShiChang() {
            return ShiChang;
        }

        @Override
        public boolean isRecod() {
            return recod;
        }

        @Override
        public void setRecod(boolean recod) {
            this.recod = recod;
        }
    }
}

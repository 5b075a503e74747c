/*
 * Holds the trial-lesson list. getData hands back the parsed rows in reply order. Each row carries
 * the lesson's id, name, type and stream paths, plus a local recod flag that the screen sets
 * through the LessonBean methods. No URL is built here; callers join the paths themselves.
 */
package com.zalronix.jinjishi.httpbean;

import java.util.List;

/**
 * Reply of JingJiShiApi.KeChengV2.ShiTingKe.
 */
public class ZYFreeAuditionsBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    /** One trial lesson: its stream paths on the media host (TsTopUrl + "/low.m3u8", HighPath, MidPath). */
    public static class DataBean implements LessonBean {
        private int LessonId;
        private String LessonName;
        /**
         * A String here, while ZYPlayLuBoBean.DataBean reads the same key as an int, so code that
         * handles both kinds of row must convert one side.
         */
        private String LessonType;
        private String TsTopUrl;
        private String MidPath;
        private String HighPath;
        /**
         * Declared transient, so it is local state only, left out of serialized forms and false
         * until setRecod changes it.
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

        public String getLessonType() {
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

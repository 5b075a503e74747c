/*
 * Lists chapters under Data as HomeChapter rows, read through a public getData override; each row
 * keeps the reply's id, name and two counts as strings.
 */
package com.zalronix.jinjishi.httpbean;

import java.util.List;

/**
 * Reply of JingJiShiApi.TiKuV2.ZhangJieLianXiShouYeListFastNew.
 */
public class StudyItemBean extends ZYBaseHttpBean {
    private List<HomeChapter> Data;

    @Override
    public List<HomeChapter> getData() {
        return Data;
    }

    /** One chapter: its questions done by the user out of its total. */
    public static class HomeChapter {
        private String BigZhangJieId;
        private String BigZhangJieName;
        /**
         * Both counts are strings, so a figure such as 12 of 40 needs both parsed, and a zero or
         * null total must be handled before dividing.
         */
        private String BigYiZuoCount;
        private String BigZongCount;

        public String getBigZhangJieId() {
            return BigZhangJieId;
        }

        public String getBigZhangJieName() {
            return BigZhangJieName;
        }

        public String getBigYiZuoCount() {
            return BigYiZuoCount;
        }

        public String getBigZongCount() {
            return BigZongCount;
        }
    }
}

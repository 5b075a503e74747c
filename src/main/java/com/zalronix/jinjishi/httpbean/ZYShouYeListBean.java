/*
 * Gives the question-bank home list as groups, each with a DirectoryId and its chapters. Callers
 * go through getData() and then getBigZhangJieList() to reach a chapter's id and name.
 */
package com.zalronix.jinjishi.httpbean;

import java.util.List;

/**
 * Reply of JingJiShiApi.TiKuV2.ZhangJieLianXiShouYeListFast.
 */
public class ZYShouYeListBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    /** One chapter group of the question-bank home list. */
    public static class DataBean {
        private String DirectoryId;
        /**
         * Chapters in reply order. The field is null when the group came without the key, so
         * iterate only after a null check.
         */
        private List<BigZhangJieListBean> BigZhangJieList;

        public String getDirectoryId() {
            return DirectoryId;
        }

        public List<BigZhangJieListBean> getBigZhangJieList() {
            return BigZhangJieList;
        }

        /** One chapter of the group. */
        public static class BigZhangJieListBean {
            private String BigZhangJieId;
            private String BigZhangJieName;

            public String getBigZhangJieId() {
                return BigZhangJieId;
            }

            public String getBigZhangJieName() {
                return BigZhangJieName;
            }
        }
    }
}

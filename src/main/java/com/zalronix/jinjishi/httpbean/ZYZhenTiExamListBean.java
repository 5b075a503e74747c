/*
 * Holds past papers in two levels: getData() returns the blocks, and each block's getPaperList()
 * returns its papers, so building a flat list takes both loops. Every paper field is a string, ids
 * included.
 */
package com.zalronix.jinjishi.httpbean;

import java.util.List;

/**
 * Reply of JingJiShiApi.TiKuV2.GetLiNianZhenTIExamList.
 */
public class ZYZhenTiExamListBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    /** The subject's past papers. */
    public static class DataBean {
        private List<PaperListBean> PaperList;

        public List<PaperListBean> getPaperList() {
            return PaperList;
        }

        /** One past paper: counts in strings as the server sends them. */
        public static class PaperListBean {
            /**
             * A String here, while ZYWeiWanChengBean.DataBean reads PaperId as an int, so convert
             * one side before comparing the two.
             */
            private String PaperId;
            private String PaperName;
            private String PaperDec;
            /**
             * Counts and scores need parsing before use, for example Integer.parseInt("60") for
             * HeGeFen. A null or non-numeric value makes that call throw NumberFormatException.
             */
            private String KaoShiTiShu;
            private String KaoShiTime;
            private String ManFen;
            private String HeGeFen;
            private String YiZuoRenShu;

            public String getPaperId() {
                return PaperId;
            }

            public String getPaperName() {
                return PaperName;
            }

            public String getPaperDec() {
                return PaperDec;
            }

            public String getKaoShiTiShu() {
                return KaoShiTiShu;
            }

            public String getKaoShiTime() {
                return KaoShiTime;
            }

            public String getManFen() {
                return ManFen;
            }

            public String getHeGeFen() {
                return HeGeFen;
            }

            public String getYiZuoRenShu() {
                return YiZuoRenShu;
            }
        }
    }
}

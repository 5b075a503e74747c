package com.zalronix.jinjishi.httpbean;

import java.util.List;

/**
 * Reply of JingJiShiApi.TiKuV2.ErrorSbjNew, JingJiShiApi.TiKuV2.PaperShouCangNew.
 */
public class ErrorBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    /** Counts per paper family: chapter practice, past papers, mock contests, smart papers. */
    public static class DataBean {
        private int ZhangJie;
        private int LiNian;
        private int MoKao;
        private int ZhiNeng;

        public int getZhangJie() {
            return ZhangJie;
        }

        public int getLiNian() {
            return LiNian;
        }

        public int getMoKao() {
            return MoKao;
        }

        public int getZhiNeng() {
            return ZhiNeng;
        }
    }
}

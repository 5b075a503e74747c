/*
 * Lists the papers left unfinished. Each row gives its paper and column ids, answer mode, answered
 * count and remaining time. Most counts are ints here, while TimeLimit stays a String.
 */
package com.zalronix.jinjishi.httpbean;

import java.util.List;

/**
 * Reply of JingJiShiApi.TiKuV2.GetWeiWanCheng.
 */
public class ZYWeiWanChengBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    /** A paper the user saved before finishing it. */
    public static class DataBean {
        private int PaperId;
        private String ExamName;
        private int ZuoTiMoShi;
        private int LanMuId;
        /**
         * An int here but a String in ZYPaperQuestionListBean for the same key.
         */
        private int YiZuoTiMuShu;
        private int ShengYuShiJian;
        private String TimeLimit;

        public int getPaperId() {
            return PaperId;
        }

        public String getExamName() {
            return ExamName;
        }

        public int getZuoTiMoShi() {
            return ZuoTiMoShi;
        }

        public int getLanMuId() {
            return LanMuId;
        }

        public int getYiZuoTiMuShu() {
            return YiZuoTiMuShu;
        }

        public int getShengYuShiJian() {
            return ShengYuShiJian;
        }

        public String getTimeLimit() {
            return TimeLimit;
        }
    }
}

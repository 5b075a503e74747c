package com.zalronix.jinjishi.httpbean;

import java.util.List;

/**
 * Reply of JingJiShiApi.TiKuV2.GetShouYeList.
 */
public class HomeStudyInfoBean extends ZYBaseHttpBean {
    private List<StudyInfoBean> Data;

    @Override
    public List<StudyInfoBean> getData() {
        return Data;
    }

    /** The subject's totals for the user: correct rate, questions done, days of study. */
    public static class StudyInfoBean {
        private String ZhengQueLv;
        private String YiZuo;
        private String LeiJiTianShu;

        public String getZhengQueLv() {
            return ZhengQueLv;
        }

        public String getYiZuo() {
            return YiZuo;
        }

        public String getLeiJiTianShu() {
            return LeiJiTianShu;
        }
    }
}

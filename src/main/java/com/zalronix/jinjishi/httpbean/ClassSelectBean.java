/*
 * Overriding getData widens the base class's package-private Object getData() to a public
 * List<DataBean>, and since Data is private, code outside the package reads it only through this
 * override. Both lists use the same SubjectBean shape, and either may be null when the reply lacks
 * its key.
 */
package com.zalronix.jinjishi.httpbean;

import java.util.List;

/**
 * Subjects of JingJiShiApi.TiKuV2.GetGanXingQuLieBiao: Data[0] holds the chosen (Yixuan) and the
 * other (Weixuan) subjects.
 */
public class ClassSelectBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private List<SubjectBean> Yixuan;
        private List<SubjectBean> Weixuan;

        public List<SubjectBean> getYixuan() {
            return Yixuan;
        }

        public List<SubjectBean> getWeixuan() {
            return Weixuan;
        }

        public static class SubjectBean {
            private String SubjectId;
            private String SubjectName;

            public String getSubjectId() {
                return SubjectId;
            }

            public String getSubjectName() {
                return SubjectName;
            }
        }
    }
}

/*
 * Lists the question-bank tabs by name and subject id. The setters let a screen change tab rows,
 * or build its own, after loading.
 */
package com.zalronix.jinjishi.httpbean;

import java.util.List;

/**
 * Reply of JingJiShiApi.TiKuV2.GetLieBiao.
 */
public class ZYSubjectLanMuBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    /** One column (tab): its name and subject id. */
    public static class DataBean {
        private String Name;
        /**
         * An int, so an absent key reads as 0.
         */
        private int SubjectID;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getSubjectID() {
            return SubjectID;
        }

        public void setSubjectID(int subjectID) {
            SubjectID = subjectID;
        }
    }
}

package com.zalronix.jinjishi.httpbean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of JingJiShiApi.UserInfoApiV2.ErrorSbj: the user's wrong questions, one group per paper.
 */
public class ZYErrorSubject extends ZYBaseHttpBean {
    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String PaperName;
        private List<SbjListBean> SbjList;
        /** Ticked in the error book's edit mode; not part of the reply. */
        private transient boolean select;

        public String getPaperName() {
            return PaperName;
        }

        public List<SbjListBean> getSbjList() {
            return SbjList;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /** One wrong question of a record; passed to the answer screen in "key_error_id". */
        public static class SbjListBean implements Serializable {
            private String SbjId;
            private String ExamRecordId;

            public String getSbjId() {
                return SbjId;
            }

            public void setSbjId(String sbjId) {
                SbjId = sbjId;
            }

            public String getExamRecordId() {
                return ExamRecordId;
            }
        }
    }
}

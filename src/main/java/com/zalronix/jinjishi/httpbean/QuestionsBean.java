/*
 * Carries one question from the paper reply to the answer screen and answer card. Most fields are
 * read from the reply and only read back. SbjType, ShouCangId, LastAnswer, IsTrueAnswer,
 * HasViewAnswer, YongShiTime, SbjNanDu and SbjSubContentList have setters, so the app can
 * overwrite them, and the app sets the int index fields after loading. A case question nests
 * SbjSubContentListBean items that repeat the answer fields with their own indexes.
 * DatikaBean.Cell reads LastAnswer and Answer from the sub-question when it has one, otherwise
 * from here. Every nested type is Serializable, so the whole tree can travel as one object.
 */
package com.zalronix.jinjishi.httpbean;

import java.io.Serializable;
import java.util.List;

/**
 * One question of ZYPaperQuestionListBean.Questions (JSON keys = field names). The index fields
 * are not sent by the server: the answer screen numbers the questions after loading.
 */
public class QuestionsBean implements Serializable {

    private String SbjId;
    /**
     * A String type code with a setter, so the app can change how a question is treated after
     * loading; compare it as text.
     */
    private String SbjType;
    private String SbjTypeName;
    private String TiHao;
    private String ShouCangId;
    /**
     * Answer has no setter while LastAnswer does, so only LastAnswer can differ from the reply
     * after loading. DatikaBean.Cell.getLastAnswer and getAnswer return these two unless the cell
     * holds a sub-question.
     */
    private String Answer;
    private String LastAnswer;
    /**
     * Has a setter but no getter here; as a boolean it stays false until it is set or read as
     * true.
     */
    private boolean IsTrueAnswer;
    private boolean HasViewAnswer;
    private String YongShiTime;
    private String FenXiangLianJie;
    private String SbjNanDu;
    private String QuanZhanZuoDa;
    private String QuanZhanRightRate;
    private String YiCuoXiang;
    private String UserRightCount;
    private String UserAllCount;
    /**
     * Each list is null when the reply lacks its key, so loops over them need a null check; treat
     * an empty list and null alike as nothing to show.
     */
    private List<SbjContentListBean> SbjContentList;
    private List<SbjChoiceBean> SbjChoice;
    private List<ExplainListBean> ExplainList;
    /**
     * A single object, not a list; null when the reply carries no such key.
     */
    private ShiPinListBean ShiPinList;
    private List<KaoDianListBean> KaoDianList;
    /**
     * Holds the sub-questions of a case question. The setter replaces the whole list, so any
     * DatikaBean.Cell built earlier still points at the old SbjSubContentListBean objects.
     */
    private List<SbjSubContentListBean> SbjSubContentList;
    /**
     * These are not in the reply, so all five start at 0. Before the screen numbers the questions,
     * every question returns 0 from getIndex() and cannot be told apart by it. shouCangIndex is
     * read through getshouCangIndex, with a lower-case s.
     */
    private int index;
    private int bigIndex;
    private int shouCangBigIndex;
    private int shouCangIndex;
    private int sbjSubContentPostion;

    public String getSbjId() {
        return SbjId;
    }

    public String getSbjType() {
        return SbjType;
    }

    public void setSbjType(String sbjType) {
        SbjType = sbjType;
    }

    public String getSbjTypeName() {
        return SbjTypeName;
    }

    public String getTiHao() {
        return TiHao;
    }

    public String getShouCangId() {
        return ShouCangId;
    }

    public void setShouCangId(String shouCangId) {
        ShouCangId = shouCangId;
    }

    public String getAnswer() {
        return Answer;
    }

    public String getLastAnswer() {
        return LastAnswer;
    }

    public void setLastAnswer(String lastAnswer) {
        LastAnswer = lastAnswer;
    }

    public void setIsTrueAnswer(boolean isTrueAnswer) {
        IsTrueAnswer = isTrueAnswer;
    }

    public boolean isHasViewAnswer() {
        return HasViewAnswer;
    }

    public void setHasViewAnswer(boolean hasViewAnswer) {
        HasViewAnswer = hasViewAnswer;
    }

    public String getYongShiTime() {
        return YongShiTime;
    }

    public void setYongShiTime(String yongShiTime) {
        YongShiTime = yongShiTime;
    }

    public String getFenXiangLianJie() {
        return FenXiangLianJie;
    }

    public String getSbjNanDu() {
        return SbjNanDu;
    }

    public void setSbjNanDu(String sbjNanDu) {
        SbjNanDu = sbjNanDu;
    }

    public String getQuanZhanZuoDa() {
        return QuanZhanZuoDa;
    }

    public String getQuanZhanRightRate() {
        return QuanZhanRightRate;
    }

    public String getYiCuoXiang() {
        return YiCuoXiang;
    }

    public String getUserRightCount() {
        return UserRightCount;
    }

    public String getUserAllCount() {
        return UserAllCount;
    }

    public List<SbjContentListBean> getSbjContentList() {
        return SbjContentList;
    }

    public List<SbjChoiceBean> getSbjChoice() {
        return SbjChoice;
    }

    public List<ExplainListBean> getExplainList() {
        return ExplainList;
    }

    public ShiPinListBean getShiPinList() {
        return ShiPinList;
    }

    public List<KaoDianListBean> getKaoDianList() {
        return KaoDianList;
    }

    public List<SbjSubContentListBean> getSbjSubContentList() {
        return SbjSubContentList;
    }

    public void setSbjSubContentList(List<SbjSubContentListBean> sbjSubContentList) {
        SbjSubContentList = sbjSubContentList;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setBigIndex(int bigIndex) {
        this.bigIndex = bigIndex;
    }

    public void setShouCangBigIndex(int shouCangBigIndex) {
        this.shouCangBigIndex = shouCangBigIndex;
    }

    public int getshouCangIndex() {
        return shouCangIndex;
    }

    public void setshouCangIndex(int shouCangIndex) {
        this.shouCangIndex = shouCangIndex;
    }

    public int getSbjSubContentPostion() {
        return sbjSubContentPostion;
    }

    public void setSbjSubContentPostion(int sbjSubContentPostion) {
        this.sbjSubContentPostion = sbjSubContentPostion;
    }

    /** One part of the stem. */
    public static class SbjContentListBean implements Serializable {
        private String Content;

        public String getContent() {
            return Content;
        }
    }

    /** One option: its letter and text. */
    public static class SbjChoiceBean implements Serializable {
        private String Choice;
        private String Content;

        public String getChoice() {
            return Choice;
        }

        public String getContent() {
            return Content;
        }
    }

    /** One part of the analysis. */
    public static class ExplainListBean implements Serializable {
        private String Content;

        public String getContent() {
            return Content;
        }
    }

    /** The video explanation: host and path. */
    public static class ShiPinListBean implements Serializable {
        private String ShiTingHost;
        private String ShiPin;

        public String getShiTingHost() {
            return ShiTingHost;
        }

        public String getShiPin() {
            return ShiPin;
        }
    }

    /**
     * Holds only a name. It is Serializable like the other nested types, because a QuestionsBean
     * that holds them is written as one object, and a non-serializable element would fail with
     * NotSerializableException.
     */
    public static class KaoDianListBean implements Serializable {
        private String KaoDianName;

        public String getKaoDianName() {
            return KaoDianName;
        }
    }

    /** One sub-question of a case question (type 24). */
    public static class SbjSubContentListBean implements Serializable {
        /**
         * The sub-question's own id and type, separate from its parent's; SbjType has a setter, as
         * on the parent.
         */
        private String SbjId;
        private String SbjType;
        private String Answer;
        /**
         * LastAnswer is settable and Answer is not, mirroring the parent; a DatikaBean.Cell with
         * this sub reads both from here, not from the parent question.
         */
        private String LastAnswer;
        private boolean IsTrueAnswer;
        private boolean HasViewAnswer;
        private String YongShiTime;
        private String SbjNanDu;
        private String QuanZhanZuoDa;
        private String QuanZhanRightRate;
        /**
         * Each list uses the X-suffixed classes, and the analysis key is Explain, not ExplainList
         * as on the parent, so the reply must use those keys for these fields to be filled.
         */
        private List<SbjContentListBeanX> SbjContentList;
        private List<SbjChoiceBeanX> SbjChoice;
        private List<ExplainBean> Explain;
        /**
         * Set by the app like the parent's index fields, and 0 until then. anliIndex exists only
         * here; DatikaBean.Cell takes its own anliIndex as a constructor argument rather than
         * reading this field.
         */
        private int index;
        private int bigIndex;
        private int anliIndex;
        private int shouCangBigIndex;
        private int shouCangIndex;

        public String getSbjId() {
            return SbjId;
        }

        public String getSbjType() {
            return SbjType;
        }

        public void setSbjType(String sbjType) {
            SbjType = sbjType;
        }

        public String getAnswer() {
            return Answer;
        }

        public String getLastAnswer() {
            return LastAnswer;
        }

        public void setLastAnswer(String lastAnswer) {
            LastAnswer = lastAnswer;
        }

        public void setIsTrueAnswer(boolean isTrueAnswer) {
            IsTrueAnswer = isTrueAnswer;
        }

        public boolean isHasViewAnswer() {
            return HasViewAnswer;
        }

        public void setHasViewAnswer(boolean hasViewAnswer) {
            HasViewAnswer = hasViewAnswer;
        }

        public String getYongShiTime() {
            return YongShiTime;
        }

        public String getSbjNanDu() {
            return SbjNanDu;
        }

        public String getQuanZhanZuoDa() {
            return QuanZhanZuoDa;
        }

        public String getQuanZhanRightRate() {
            return QuanZhanRightRate;
        }

        public List<SbjContentListBeanX> getSbjContentList() {
            return SbjContentList;
        }

        public List<SbjChoiceBeanX> getSbjChoice() {
            return SbjChoice;
        }

        public List<ExplainBean> getExplain() {
            return Explain;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setBigIndex(int bigIndex) {
            this.bigIndex = bigIndex;
        }

        public void setAnliIndex(int anliIndex) {
            this.anliIndex = anliIndex;
        }

        public void setShouCangBigIndex(int shouCangBigIndex) {
            this.shouCangBigIndex = shouCangBigIndex;
        }

        public int getshouCangIndex() {
            return shouCangIndex;
        }

        public void setshouCangIndex(int shouCangIndex) {
            this.shouCangIndex = shouCangIndex;
        }

        /**
         * Like SbjContentListBean but adds smallXuHao, read through getsmallXuHao; null when
         * absent.
         */
        public static class SbjContentListBeanX implements Serializable {
            private String Content;
            private String smallXuHao;

            public String getContent() {
                return Content;
            }

            public String getsmallXuHao() {
                return smallXuHao;
            }
        }

        /**
         * Same shape as SbjChoiceBean but a separate class, so neither option type can be used in
         * place of the other.
         */
        public static class SbjChoiceBeanX implements Serializable {
            private String Choice;
            private String Content;

            public String getChoice() {
                return Choice;
            }

            public String getContent() {
                return Content;
            }
        }

        /**
         * Holds one part of a sub-question's analysis, read from the Explain key.
         */
        public static class ExplainBean implements Serializable {
            private String Content;

            public String getContent() {
                return Content;
            }
        }
    }
}

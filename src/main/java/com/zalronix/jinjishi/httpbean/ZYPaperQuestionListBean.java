/*
 * Holds a paper's questions and timing and, for a saved record, its marking. Unlike most replies
 * here, these fields sit at the top level and not under Data.
 */
package com.zalronix.jinjishi.httpbean;

import java.util.List;

/**
 * Reply of JingJiShiApi.TiKuV2.GetExamPaperQuestionList.
 */
public class ZYPaperQuestionListBean extends ZYBaseHttpBean {

    private List<QuestionsBean> Questions;
    /**
     * A float here, while ZYWeiWanChengBean.DataBean carries TimeLimit as a String.
     */
    private float TimeLimit;
    private String YiZuoTiMuShu;
    private String SpendTime;
    /** A record's marking (with Rid): score, correct rate in %, full score, share link. */
    private String DeFen;
    private int ZhengQueLv;
    private String ManFen;
    private String BaoGaoFenXiangUrl;

    public List<QuestionsBean> getQuestions() {
        return Questions;
    }

    /**
     * Only the questions, the time limit and the spent time have setters, so a screen can replace
     * just these after loading; every other field stays as read.
     */
    public void setQuestions(List<QuestionsBean> questions) {
        Questions = questions;
    }

    public float getTimeLimit() {
        return TimeLimit;
    }

    public void setTimeLimit(float timeLimit) {
        TimeLimit = timeLimit;
    }

    public String getYiZuoTiMuShu() {
        return YiZuoTiMuShu;
    }

    public String getSpendTime() {
        return SpendTime;
    }

    public void setSpendTime(String spendTime) {
        SpendTime = spendTime;
    }

    public String getDeFen() {
        return DeFen;
    }

    public int getZhengQueLv() {
        return ZhengQueLv;
    }

    public String getManFen() {
        return ManFen;
    }

    public String getBaoGaoFenXiangUrl() {
        return BaoGaoFenXiangUrl;
    }
}

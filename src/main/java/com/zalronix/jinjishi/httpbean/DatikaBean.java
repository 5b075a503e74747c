package com.zalronix.jinjishi.httpbean;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of the answer card: a question type name and its numbered cells. Built by PaperCache
 * from the loaded paper.
 */
public class DatikaBean {

    private final String SbjTypeName;
    private final List<Cell> cells = new ArrayList<>();

    public DatikaBean(String sbjTypeName) {
        SbjTypeName = sbjTypeName;
    }

    public String getSbjTypeName() {
        return SbjTypeName;
    }

    public List<Cell> getCells() {
        return cells;
    }

    /**
     * One answerable item: a question, or one sub-question of a case question (sub != null).
     * position is its pager page, index its number in the paper (from 0), anliIndex the
     * sub-question's place in its case.
     */
    public static class Cell {
        public final QuestionsBean question;
        public final QuestionsBean.SbjSubContentListBean sub;
        public final int position;
        public final int index;
        public final int anliIndex;

        public Cell(QuestionsBean question, QuestionsBean.SbjSubContentListBean sub, int position, int index, int anliIndex) {
            this.question = question;
            this.sub = sub;
            this.position = position;
            this.index = index;
            this.anliIndex = anliIndex;
        }

        public String getLastAnswer() {
            return sub != null ? sub.getLastAnswer() : question.getLastAnswer();
        }

        public String getAnswer() {
            return sub != null ? sub.getAnswer() : question.getAnswer();
        }
    }
}

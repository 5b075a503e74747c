package com.zalronix.jinjishi.manager;

import android.text.TextUtils;

import com.zalronix.jinjishi.httpbean.DatikaBean;
import com.zalronix.jinjishi.httpbean.QuestionsBean;
import com.zalronix.jinjishi.httpbean.ZYPaperQuestionListBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The paper being answered, shared by the paper detail screen (which preloads it), the answer
 * screen and the answer card. The question beans are shared too: answers written on them are
 * what the card counts and the upload sends. An "item" is one answerable entry: a question, or
 * one sub-question of a case question (type 24).
 */
public class PaperCache {

    private static final PaperCache INSTANCE = new PaperCache();

    private ZYPaperQuestionListBean paper;

    public static PaperCache getInstance() {
        return INSTANCE;
    }

    public ZYPaperQuestionListBean getPaper() {
        return paper;
    }

    public void setPaper(ZYPaperQuestionListBean paper) {
        this.paper = paper;
    }

    /** All questions, or with errorsOnly those answered wrongly (a case question when one sub-question is). */
    public List<QuestionsBean> getQuestionList(boolean errorsOnly) {
        List<QuestionsBean> list = new ArrayList<>();
        if (paper == null || paper.getQuestions() == null) {
            return list;
        }
        for (QuestionsBean question : paper.getQuestions()) {
            if (!errorsOnly || isWrong(question)) {
                list.add(question);
            }
        }
        return list;
    }

    /** The answer card: one section per question type name, in paper order. */
    public List<DatikaBean> getDatikaList(boolean errorsOnly) {
        Map<String, DatikaBean> sections = new LinkedHashMap<>();
        List<QuestionsBean> questions = getQuestionList(errorsOnly);
        for (int position = 0; position < questions.size(); position++) {
            for (DatikaBean.Cell cell : cellsOf(questions.get(position), position)) {
                String name = cell.question.getSbjTypeName();
                DatikaBean section = sections.get(name);
                if (section == null) {
                    section = new DatikaBean(name);
                    sections.put(name, section);
                }
                section.getCells().add(cell);
            }
        }
        return new ArrayList<>(sections.values());
    }

    /** Items without an answer. */
    public int getUnansweredCount() {
        int count = 0;
        for (DatikaBean.Cell cell : allCells()) {
            if (TextUtils.isEmpty(cell.getLastAnswer())) {
                count++;
            }
        }
        return count;
    }

    /** Answerable items in the paper. */
    public int getSubjectCount() {
        return allCells().size();
    }

    /** Seconds spent on the paper; kept on the paper as SpendTime. */
    public void setSpendTime(int seconds) {
        if (paper != null) {
            paper.setSpendTime(String.valueOf(seconds));
        }
    }

    /** AnswerList of the upload: per item {SbjId, UserAnswer, YongShiTime}. */
    public JSONArray getAnswerData() {
        JSONArray array = new JSONArray();
        try {
            for (DatikaBean.Cell cell : allCells()) {
                String time = cell.question.getYongShiTime();
                JSONObject item = new JSONObject();
                item.put("SbjId", cell.sub != null ? cell.sub.getSbjId() : cell.question.getSbjId());
                item.put("UserAnswer", cell.getLastAnswer() == null ? "" : cell.getLastAnswer());
                item.put("YongShiTime", TextUtils.isEmpty(time) ? "0" : time);
                array.put(item);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return array;
    }

    public void updateShouCangId(int sbjId, int shouCangId) {
        for (QuestionsBean question : getQuestionList(false)) {
            if (String.valueOf(sbjId).equals(question.getSbjId())) {
                question.setShouCangId(String.valueOf(shouCangId));
            }
        }
    }

    private List<DatikaBean.Cell> allCells() {
        List<DatikaBean.Cell> cells = new ArrayList<>();
        List<QuestionsBean> questions = getQuestionList(false);
        for (int position = 0; position < questions.size(); position++) {
            cells.addAll(cellsOf(questions.get(position), position));
        }
        return cells;
    }

    private static List<DatikaBean.Cell> cellsOf(QuestionsBean question, int position) {
        List<DatikaBean.Cell> cells = new ArrayList<>();
        List<QuestionsBean.SbjSubContentListBean> subs = question.getSbjSubContentList();
        if (subs != null && subs.size() > 0) {
            for (int j = 0; j < subs.size(); j++) {
                cells.add(new DatikaBean.Cell(question, subs.get(j), position, subs.get(j).getIndex(), j));
            }
        } else {
            cells.add(new DatikaBean.Cell(question, null, position, question.getIndex(), 0));
        }
        return cells;
    }

    private static boolean isWrong(QuestionsBean question) {
        for (DatikaBean.Cell cell : cellsOf(question, 0)) {
            if (isWrong(cell)) {
                return true;
            }
        }
        return false;
    }

    /** An answered item that differs from its answer; a short answer (type 5) is not marked, as on the server. */
    public static boolean isWrong(DatikaBean.Cell cell) {
        String last = cell.getLastAnswer();
        return !TextUtils.isEmpty(last) && !last.equals(cell.getAnswer()) && !"5".equals(cell.question.getSbjType());
    }
}

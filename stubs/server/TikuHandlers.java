// Stand-in for the app's backend, for tests and the start command: answering papers (chapter and smart papers, questions, answer uploads).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The answering calls. Papers and their questions come from the seed ("papers", each with its
 * SubjectId and the ChapterId it practises); a smart paper is made from a subject's questions and
 * kept under a new PaperId. An upload is marked and kept as a record (Rid); a saved upload
 * (IsBaoCun 1) is the user's attempt in progress: the paper's questions come back with its answers
 * (unless IsReDo 1) and the study tab lists it as unfinished. A handed-in upload (IsBaoCun 0) ends
 * the attempt.
 */
public class TikuHandlers {

    private static final int SMART_SIZE = 8;

    private final BackendServer server;
    private final Map<String, JsonObject> smartPapers = new HashMap<>();
    private final Map<String, JsonObject> records = new HashMap<>();
    /** Per user: PaperId -> the saved record of the attempt in progress. */
    private final Map<User, Map<String, JsonObject>> attempts = new HashMap<>();
    private int nextSmartId = 9001;
    private int nextRid = 1;

    TikuHandlers(BackendServer server) {
        this.server = server;
        server.on("JingJiShiApi.TiKuV2.ZhangJieZuJuan", this::chapterPaper);
        server.on("JingJiShiApi.TiKuV2.ZhiNengZuJuan", this::smartPaper);
        server.on("JingJiShiApi.TiKuV2.GetExamPaperQuestionList", this::questions);
        server.on("JingJiShiApi.TiKuV2.UpLoadExamAnswer", this::upload);
    }

    /** ZhangJieOne: the chapter; Data is its paper, PaperId "" when the chapter has none. */
    private JsonObject chapterPaper(Call c) {
        c.userOrNull();
        for (JsonElement e : server.seed.getAsJsonArray("papers")) {
            JsonObject paper = e.getAsJsonObject();
            if (paper.get("ChapterId").getAsString().equals(c.str("ZhangJieOne"))) {
                return BackendServer.ok("Data", summary(paper));
            }
        }
        return BackendServer.ok("Data", BackendServer.obj("PaperId", ""));
    }

    /**
     * SubjectID: a new paper of the subject's questions, renumbered: those the user answered wrong
     * in a record first, then those not yet answered, then the rest, each in seed order.
     */
    private JsonObject smartPaper(Call c) {
        User u = c.user();
        List<List<JsonObject>> byStanding = Arrays.asList(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        for (JsonElement e : server.seed.getAsJsonArray("papers")) {
            JsonObject paper = e.getAsJsonObject();
            if (paper.get("SubjectId").getAsString().equals(c.str("SubjectID"))) {
                for (JsonElement q : paper.getAsJsonArray("Questions")) {
                    JsonObject question = q.getAsJsonObject().deepCopy();
                    byStanding.get(standing(u, question)).add(question);
                }
            }
        }
        JsonArray questions = new JsonArray();
        for (List<JsonObject> group : byStanding) {
            for (JsonObject question : group.subList(0, Math.min(SMART_SIZE - questions.size(), group.size()))) {
                question.addProperty("TiHao", String.valueOf(questions.size() + 1));
                questions.add(question);
            }
        }
        if (questions.size() == 0) {
            return BackendServer.ok("Data", BackendServer.obj("PaperId", ""));
        }
        String id = String.valueOf(nextSmartId++);
        JsonObject paper = BackendServer.obj("PaperId", id, "PaperName", "智能组卷", "SubjectId", c.str("SubjectID"),
                "ChapterId", "", "PaperType", "1", "KaoShiTime", "30", "ManFen", "100", "HeGeFen", "60",
                "PaperDec", "根据你的学习情况，从本科目题库中组成的试卷。<HH>共" + questions.size() + "大题。",
                "Questions", questions);
        smartPapers.put(id, paper);
        return BackendServer.ok("Data", summary(paper));
    }

    /** 0 when the user answered an item of the question wrong in a record, 1 when the user never answered it, else 2. */
    private int standing(User u, JsonObject question) {
        TikuBankHandlers.of(server).addAnswerCounts(u, question);
        boolean answered = question.get("UserAllCount").getAsInt() > 0;
        for (JsonObject r : TikuBankHandlers.of(server).recordsOf(u)) {
            JsonElement own = r.getAsJsonObject("Answers").get(question.get("SbjId").getAsString());
            answered |= own != null && !own.getAsString().isEmpty();
        }
        return question.get("UserRightCount").getAsInt() < question.get("UserAllCount").getAsInt() ? 0 : answered ? 2 : 1;
    }

    /**
     * PaperId: its questions, answered as the record Rid (Rid > 0) or the user's saved attempt
     * (IsReDo 0); YiZuoTiMuShu and SpendTime are the attempt's, TimeLimit the paper's minutes; a
     * record's reply also has its marking (see ReportHandlers.addMarking). ShouCangId: the user's
     * favourite of the question, "0" when not collected; UserRightCount / UserAllCount from the
     * user's records (TikuBankHandlers.addAnswerCounts), the site-wide figures from all users'
     * records (TikuBankHandlers.addSiteFigures).
     */
    private JsonObject questions(Call c) {
        if (c.str("CuoTiTypeId").equals("1") || c.str("ShouCangTypeId").equals("1")) {
            return TikuBankHandlers.of(server).questionSet(c);
        }
        User u = c.userOrNull();
        JsonObject paper = paper(c.str("PaperId"));
        if (paper == null) {
            return BackendServer.fail("1", "试卷不存在");
        }
        JsonObject answered = null;
        if (!c.str("Rid").isEmpty()) {
            answered = records.get(c.str("Rid"));
            if (answered == null) {
                return BackendServer.fail("1", "答题记录不存在");
            }
        } else if (u != null && !c.str("IsReDo").equals("1") && attempts.containsKey(u)) {
            answered = attempts.get(u).get(c.str("PaperId"));
        }
        JsonObject answers = answered == null ? new JsonObject() : answered.getAsJsonObject("Answers");
        JsonObject times = answered == null ? new JsonObject() : answered.getAsJsonObject("Times");
        JsonArray questions = new JsonArray();
        for (JsonElement e : paper.getAsJsonArray("Questions")) {
            JsonObject question = e.getAsJsonObject().deepCopy();
            fillUserFields(question, answers, times);
            question.addProperty("ShouCangId", TikuBankHandlers.of(server).shouCangId(u, question.get("SbjId").getAsString()));
            TikuBankHandlers.of(server).addAnswerCounts(u, question);
            if (question.has("SbjSubContentList")) {
                for (JsonElement sub : question.getAsJsonArray("SbjSubContentList")) {
                    fillUserFields(sub.getAsJsonObject(), answers, times);
                }
            }
            questions.add(question);
        }
        JsonObject reply = BackendServer.ok("Questions", questions,
                "TimeLimit", Float.parseFloat(paper.get("KaoShiTime").getAsString()),
                "YiZuoTiMuShu", answered == null ? "0" : answered.get("YiZuoTiMuShu").getAsString(),
                "SpendTime", answered == null ? "0" : answered.get("KaoShiTime").getAsString());
        if (!c.str("Rid").isEmpty()) {
            ReportHandlers.addMarking(reply, answered, paper);
        }
        return reply;
    }

    /**
     * PaperId, KaoShiTime (seconds), IsBaoCun, ZuoTiMoShi, YiZuoTiMuShu, AnswerList [{SbjId,
     * UserAnswer, YongShiTime}]: marked and kept; Rid is the record's id.
     */
    private JsonObject upload(Call c) {
        User u = c.user();
        JsonObject paper = paper(c.str("PaperId"));
        if (paper == null) {
            return BackendServer.fail("1", "试卷不存在");
        }
        JsonObject answers = new JsonObject();
        JsonObject times = new JsonObject();
        if (c.req.has("AnswerList") && c.req.get("AnswerList").isJsonArray()) {
            for (JsonElement e : c.req.getAsJsonArray("AnswerList")) {
                JsonObject item = e.getAsJsonObject();
                answers.add(item.get("SbjId").getAsString(), item.get("UserAnswer"));
                times.add(item.get("SbjId").getAsString(), item.get("YongShiTime"));
            }
        }
        int[] marks = mark(paper, answers);
        String rid = String.valueOf(nextRid++);
        JsonObject record = BackendServer.obj("Rid", rid, "PaperId", c.str("PaperId"), "Answers", answers, "Times", times,
                "KaoShiTime", c.str("KaoShiTime"), "YiZuoTiMuShu", c.str("YiZuoTiMuShu"), "IsBaoCun", c.str("IsBaoCun"),
                "DaDuiShu", marks[0], "ZongTiShu", marks[1],
                "DeFen", marks[1] == 0 ? 0 : Math.round(paper.get("ManFen").getAsFloat() * marks[0] / marks[1]));
        records.put(rid, record);
        TikuBankHandlers.of(server).keep(u, record, paper);
        Map<String, JsonObject> mine = attempts.computeIfAbsent(u, k -> new HashMap<>());
        StudyHandlers study = StudyHandlers.of(server);
        if (c.str("IsBaoCun").equals("1")) {
            mine.put(c.str("PaperId"), record);
            String chapter = paper.get("ChapterId").getAsString();
            // ShengYuShiJian carries the seconds already used: the app starts its timer from it.
            study.keepUnfinished(u, BackendServer.obj("PaperId", Integer.parseInt(c.str("PaperId")),
                    "ExamName", paper.get("PaperName").getAsString(),
                    "ZuoTiMoShi", Integer.parseInt(c.str("ZuoTiMoShi")),
                    "LanMuId", chapter.isEmpty() ? 0 : Integer.parseInt(chapter),
                    "YiZuoTiMuShu", Integer.parseInt(c.str("YiZuoTiMuShu")),
                    "ShengYuShiJian", Integer.parseInt(c.str("KaoShiTime")),
                    "TimeLimit", paper.get("KaoShiTime").getAsString()));
        } else {
            mine.remove(c.str("PaperId"));
            study.dropUnfinished(u, c.str("PaperId"));
        }
        return BackendServer.ok("Rid", rid);
    }

    /** {right, total} over the objective items (types 1-4 and case sub-questions). */
    private static int[] mark(JsonObject paper, JsonObject answers) {
        int right = 0;
        int total = 0;
        for (JsonElement e : paper.getAsJsonArray("Questions")) {
            JsonObject question = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            if (question.has("SbjSubContentList")) {
                items.addAll(question.getAsJsonArray("SbjSubContentList"));
            } else if (!question.get("SbjType").getAsString().equals("5")) {
                items.add(question);
            }
            for (JsonElement item : items) {
                String id = item.getAsJsonObject().get("SbjId").getAsString();
                total++;
                if (answers.has(id) && answers.get(id).getAsString().equals(item.getAsJsonObject().get("Answer").getAsString())) {
                    right++;
                }
            }
        }
        return new int[]{right, total};
    }

    private void fillUserFields(JsonObject item, JsonObject answers, JsonObject times) {
        String id = item.get("SbjId").getAsString();
        item.addProperty("LastAnswer", answers.has(id) ? answers.get(id).getAsString() : "");
        item.addProperty("YongShiTime", times.has(id) ? times.get(id).getAsString() : "0");
        TikuBankHandlers.of(server).addSiteFigures(item);
    }

    /** The items the app answers one by one: each question, or each sub-question of a case question. */
    static int itemCount(JsonObject paper) {
        int items = 0;
        for (JsonElement e : paper.getAsJsonArray("Questions")) {
            JsonObject question = e.getAsJsonObject();
            items += question.has("SbjSubContentList") ? question.getAsJsonArray("SbjSubContentList").size() : 1;
        }
        return items;
    }

    /** The paper's Data of ZhangJieZuJuan / ZhiNengZuJuan. */
    private static JsonObject summary(JsonObject paper) {
        return BackendServer.obj("PaperId", paper.get("PaperId").getAsString(), "KaoShiTime", paper.get("KaoShiTime").getAsString(),
                "LanMuName", paper.get("PaperName").getAsString(), "ZongTiShu", String.valueOf(itemCount(paper)),
                "ManFen", paper.get("ManFen").getAsString(), "HeGeFen", paper.get("HeGeFen").getAsString(),
                "PaperDec", paper.get("PaperDec").getAsString());
    }

    private JsonObject paper(String paperId) {
        for (JsonElement e : server.seed.getAsJsonArray("papers")) {
            if (e.getAsJsonObject().get("PaperId").getAsString().equals(paperId)) {
                return e.getAsJsonObject();
            }
        }
        return smartPapers.get(paperId);
    }
}

// Stand-in for the app's backend, for tests and the start command: the question-bank screens (past papers, mock contests, error book, favourites, answer records, study report).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The question-bank calls. Past papers and mock contests come from the seed ("bankPapers", added
 * to the answering papers so they are loaded and marked like the others); a contest runs from
 * StartDays to EndDays days after the server started. The answering handlers hand each marked
 * upload here ({@link #keep}): it becomes the user's answer record (a saved one replaces the
 * earlier saved record of its paper, a handed-in one ends it) and the wrong objective answers of a
 * handed-in one fill the error book. Favourites are the questions the user collected. The
 * site-wide figures of a question come from all users' records ({@link #addSiteFigures}).
 */
public class TikuBankHandlers {

    private static final Map<BackendServer, TikuBankHandlers> INSTANCES =
            Collections.synchronizedMap(new WeakHashMap<>());
    private static final long DAY = 24L * 60 * 60 * 1000;
    /** Paper families in the order of the count replies: 章节练习, 历年真题, 模考大赛, 智能组卷. */
    private static final String[][] FAMILIES = {{"ZhangJie", "2"}, {"LiNian", "3"}, {"MoKao", "4"}, {"ZhiNeng", "1"}};

    private final BackendServer server;
    private final long started = System.currentTimeMillis();
    /** Per user, newest first: Rid, PaperId, PaperName, PaperType, SubjectId, IsBaoCun, KaoShiTime (s), ..., Answers. */
    private final Map<User, List<JsonObject>> records = new HashMap<>();
    /** Per user, newest first, one per question: ExamRecordId, SbjId, PaperId, PaperName, PaperType, SubjectId, UserAnswer. */
    private final Map<User, List<JsonObject>> errors = new HashMap<>();
    /** Per user, newest first: ShouCangId, SbjId, PaperId, PaperName, PaperType, SubjectId, Time. */
    private final Map<User, List<JsonObject>> favourites = new HashMap<>();
    private final Map<User, Set<String>> signUps = new HashMap<>();
    private int nextErrorId = 1;
    private int nextShouCangId = 1;

    TikuBankHandlers(BackendServer server) {
        this.server = server;
        INSTANCES.put(server, this);
        server.seed.getAsJsonArray("papers").addAll(server.seed.getAsJsonArray("bankPapers"));
        server.on("JingJiShiApi.TiKuV2.GetLieBiao", this::columns);
        server.on("JingJiShiApi.TiKuV2.GetLiNianZhenTIExamList", this::pastPapers);
        server.on("JingJiShiApi.TiKuV2.GetMoKaoDaSaiExamList", this::contests);
        server.on("JingJiShiApi.TiKuV2.MoKaoBaoMing", this::signUp);
        server.on("JingJiShiApi.TiKuV2.WangQiMoKaoList", this::pastContests);
        server.on("JingJiShiApi.TiKuV2.ErrorSbjNew", c -> counts(c, errors));
        server.on("JingJiShiApi.UserInfoApiV2.ErrorSbj", this::errorGroups);
        server.on("JingJiShiApi.UserInfoApiV2.DeleteErrorRecord", this::deleteErrors);
        server.on("JingJiShiApi.TiKuV2.ShiTiShouCang", this::collect);
        server.on("JingJiShiApi.TiKuV2.ShiTiShouCangDelete", this::uncollect);
        server.on("JingJiShiApi.TiKuV2.PaperShouCangNew", c -> counts(c, favourites));
        server.on("JingJiShiApi.UserInfoApiV2.PaperShouCang", this::collectedPapers);
        server.on("JingJiShiApi.UserInfoApiV2.GetExamRecordList", this::recordList);
        server.on("JingJiShiApi.UserInfoApiV2.GetXueXiBaoGaoUrl", this::reportUrl);
        server.serve("/report/", this::reportPage);
    }

    /** The question-bank handlers of this server. */
    static TikuBankHandlers of(BackendServer server) {
        return INSTANCES.get(server);
    }

    /** The user's records, newest first (none for null). */
    List<JsonObject> recordsOf(User u) {
        return u == null ? Collections.<JsonObject>emptyList() : records.getOrDefault(u, Collections.emptyList());
    }

    /**
     * A marked upload of the answering handlers (record: Rid, PaperId, Answers, KaoShiTime,
     * YiZuoTiMuShu, IsBaoCun, DaDuiShu, ZongTiShu, DeFen) on this paper.
     */
    void keep(User u, JsonObject record, JsonObject paper) {
        String paperId = paper.get("PaperId").getAsString();
        JsonObject kept = BackendServer.obj("Rid", record.get("Rid").getAsString(), "PaperId", paperId,
                "PaperName", paper.get("PaperName").getAsString(), "PaperType", paper.get("PaperType").getAsString(),
                "SubjectId", paper.get("SubjectId").getAsString(), "IsBaoCun", record.get("IsBaoCun").getAsString(),
                "ChapterId", paper.has("ChapterId") ? paper.get("ChapterId").getAsString() : "",
                "KaoShiTime", record.get("KaoShiTime").getAsString(), "YiZuoTiMuShu", record.get("YiZuoTiMuShu").getAsString(),
                "DeFen", record.get("DeFen").getAsString(), "DaDuiShu", record.get("DaDuiShu").getAsInt(),
                "ZongTiShu", record.get("ZongTiShu").getAsInt(), "ManFen", paper.get("ManFen").getAsString(),
                "TimeLimit", paper.get("KaoShiTime").getAsString(), "Time", System.currentTimeMillis(),
                "Answers", record.get("Answers"));
        List<JsonObject> mine = records.computeIfAbsent(u, k -> new ArrayList<>());
        mine.removeIf(r -> r.get("PaperId").getAsString().equals(paperId) && r.get("IsBaoCun").getAsString().equals("1"));
        mine.add(0, kept);
        if (kept.get("IsBaoCun").getAsString().equals("1")) {
            return;
        }
        JsonObject answers = record.getAsJsonObject("Answers");
        List<JsonObject> book = errors.computeIfAbsent(u, k -> new ArrayList<>());
        for (JsonObject item : items(paper)) {
            String id = item.get("SbjId").getAsString();
            String answer = answers.has(id) ? answers.get(id).getAsString() : "";
            if (!answer.isEmpty() && !answer.equals(item.get("Answer").getAsString())) {
                book.removeIf(e -> e.get("SbjId").getAsString().equals(id));
                book.add(0, BackendServer.obj("ExamRecordId", String.valueOf(nextErrorId++), "SbjId", id,
                        "PaperId", paperId, "PaperName", kept.get("PaperName").getAsString(),
                        "PaperType", kept.get("PaperType").getAsString(), "SubjectId", kept.get("SubjectId").getAsString(),
                        "UserAnswer", answer));
            }
        }
    }

    /**
     * GetExamPaperQuestionList v3 with CuoTiTypeId "1" (the error book) or ShouCangTypeId "1"
     * (favourites): the user's questions of subject SubjectID and family ZuoTiMoShi, renumbered; in
     * the error book each comes with the user's wrong answer (unless IsReDo 1).
     */
    JsonObject questionSet(Call c) {
        User u = c.user();
        boolean errorBook = c.str("CuoTiTypeId").equals("1");
        Map<String, JsonObject> questions = new LinkedHashMap<>();
        Map<String, String> answers = new HashMap<>();
        for (JsonObject entry : of(errorBook ? errors : favourites, u, c.str("SubjectID"), c.str("ZuoTiMoShi"))) {
            JsonObject question = question(entry.get("SbjId").getAsString());
            if (question != null) {
                questions.putIfAbsent(question.get("SbjId").getAsString(), question);
            }
            if (errorBook && !c.str("IsReDo").equals("1")) {
                answers.put(entry.get("SbjId").getAsString(), entry.get("UserAnswer").getAsString());
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject q : questions.values()) {
            JsonObject question = q.deepCopy();
            question.addProperty("TiHao", String.valueOf(list.size() + 1));
            question.addProperty("ShouCangId", shouCangId(u, question.get("SbjId").getAsString()));
            addAnswerCounts(u, question);
            List<JsonObject> items = new ArrayList<>();
            items.add(question);
            if (question.has("SbjSubContentList")) {
                for (JsonElement sub : question.getAsJsonArray("SbjSubContentList")) {
                    items.add(sub.getAsJsonObject());
                }
            }
            for (JsonObject item : items) {
                String id = item.get("SbjId").getAsString();
                item.addProperty("LastAnswer", answers.getOrDefault(id, ""));
                item.addProperty("YongShiTime", "0");
                addSiteFigures(item);
            }
            list.add(question);
        }
        return BackendServer.ok("Questions", list, "TimeLimit", 30f, "YiZuoTiMuShu", "0", "SpendTime", "0");
    }

    /** UserRightCount, UserAllCount: how often the user answered the question's items right, and at all, over the records. */
    void addAnswerCounts(User u, JsonObject question) {
        int right = 0;
        int all = 0;
        for (JsonObject r : recordsOf(u)) {
            for (JsonObject item : items(question)) {
                JsonElement answer = r.getAsJsonObject("Answers").get(item.get("SbjId").getAsString());
                if (answer != null && !answer.getAsString().isEmpty()) {
                    all++;
                    right += answer.getAsString().equals(item.get("Answer").getAsString()) ? 1 : 0;
                }
            }
        }
        question.addProperty("UserRightCount", String.valueOf(right));
        question.addProperty("UserAllCount", String.valueOf(all));
    }

    /** The items answered in a record (its non-empty answers). */
    static int answered(JsonObject record) {
        int n = 0;
        for (Map.Entry<String, JsonElement> answer : record.getAsJsonObject("Answers").entrySet()) {
            n += answer.getValue().getAsString().isEmpty() ? 0 : 1;
        }
        return n;
    }

    /**
     * QuanZhanZuoDa, QuanZhanRightRate, YiCuoXiang of a question or sub-question, over all users'
     * records: the answers given, the right ones per 100, and the wrong option chosen most ("" when none).
     */
    void addSiteFigures(JsonObject item) {
        List<String> given = new ArrayList<>();
        for (List<JsonObject> mine : records.values()) {
            for (JsonObject r : mine) {
                JsonElement answer = r.getAsJsonObject("Answers").get(item.get("SbjId").getAsString());
                if (answer != null && !answer.getAsString().isEmpty()) {
                    given.add(answer.getAsString());
                }
            }
        }
        String right = item.get("Answer").getAsString();
        String mostWrong = "";
        int most = 0;
        for (JsonElement choice : item.has("SbjChoice") ? item.getAsJsonArray("SbjChoice") : new JsonArray()) {
            String option = choice.getAsJsonObject().get("Choice").getAsString();
            int n = 0;
            for (String answer : given) {
                n += !right.contains(option) && answer.contains(option) ? 1 : 0;
            }
            if (n > most) {
                most = n;
                mostWrong = option;
            }
        }
        item.addProperty("QuanZhanZuoDa", String.valueOf(given.size()));
        item.addProperty("QuanZhanRightRate", String.valueOf(given.isEmpty() ? 0 : Collections.frequency(given, right) * 100 / given.size()));
        item.addProperty("YiCuoXiang", mostWrong);
    }

    // ---- past papers and mock contests

    /** PaperType: the subjects that have papers of that type, as tabs {Name, SubjectID}. */
    private JsonObject columns(Call c) {
        c.userOrNull();
        JsonArray data = new JsonArray();
        for (JsonElement e : server.seed.getAsJsonArray("subjects")) {
            JsonObject subject = e.getAsJsonObject();
            String id = subject.get("SubjectId").getAsString();
            // Smart papers (type 1) are made from the subject's chapter papers.
            if (!papers(id, c.str("PaperType").equals("1") ? "2" : c.str("PaperType")).isEmpty()) {
                data.add(BackendServer.obj("Name", subject.get("SubjectName").getAsString(),
                        "SubjectID", subject.get("SubjectId").getAsInt()));
            }
        }
        return BackendServer.ok("Data", data);
    }

    /** SubjectID, PaperType: Data[0].PaperList, or no Data[0] when the subject has none. */
    private JsonObject pastPapers(Call c) {
        c.userOrNull();
        JsonArray list = new JsonArray();
        for (JsonObject paper : papers(c.str("SubjectID"), c.str("PaperType"))) {
            list.add(row(paper));
        }
        JsonArray data = new JsonArray();
        if (list.size() > 0) {
            data.add(BackendServer.obj("PaperList", list));
        }
        return BackendServer.ok("Data", data);
    }

    /** SubjectID: the contests not yet ended, with the user's sign-up and hand-in state. */
    private JsonObject contests(Call c) {
        User u = c.userOrNull();
        JsonArray data = new JsonArray();
        for (JsonObject paper : papers(c.str("SubjectID"), "4")) {
            if (end(paper) >= System.currentTimeMillis()) {
                data.add(contestRow(u, paper));
            }
        }
        return BackendServer.ok("Data", data);
    }

    /** PaperId: signs the user up for a contest that has not ended. */
    private JsonObject signUp(Call c) {
        User u = c.user();
        JsonObject paper = paper(c.str("PaperId"));
        if (paper == null || !paper.has("EndDays") || end(paper) < System.currentTimeMillis()) {
            return BackendServer.fail("1", "报名已结束");
        }
        if (!signUps.computeIfAbsent(u, k -> new HashSet<>()).add(c.str("PaperId"))) {
            return BackendServer.fail("1", "你已报名");
        }
        return BackendServer.ok("errMsg", "报名成功");
    }

    /** SubjectID: Data[0] = {WeiCanYu: ended contests the user did not hand in, YiCanYu: those handed in}. */
    private JsonObject pastContests(Call c) {
        User u = c.userOrNull();
        JsonArray missed = new JsonArray();
        JsonArray taken = new JsonArray();
        for (JsonObject paper : papers(c.str("SubjectID"), "4")) {
            if (end(paper) < System.currentTimeMillis()) {
                JsonObject row = contestRow(u, paper);
                (row.get("IsTrue").getAsString().equals("1") ? taken : missed).add(row);
            }
        }
        JsonArray data = new JsonArray();
        data.add(BackendServer.obj("WeiCanYu", missed, "YiCanYu", taken));
        return BackendServer.ok("Data", data);
    }

    private JsonObject contestRow(User u, JsonObject paper) {
        String paperId = paper.get("PaperId").getAsString();
        JsonObject row = row(paper);
        JsonObject last = lastHandedIn(u, paperId);
        row.addProperty("StratTime", time(start(paper)));
        row.addProperty("EndTime", time(end(paper)));
        row.addProperty("IsBaoMing", u != null && signUps.getOrDefault(u, Collections.emptySet()).contains(paperId) ? 1 : 0);
        row.addProperty("YiZuoRenShu", String.valueOf(signUpCount(paperId)));
        row.addProperty("IsTrue", last == null ? "0" : "1");
        row.addProperty("IsBuKao", last != null && last.get("Time").getAsLong() > end(paper) ? 1 : 0);
        row.addProperty("Isrem", "false");
        row.addProperty("ZuoTiMoShi", "4");
        row.addProperty("DirectoryId", paper.get("SubjectId").getAsString());
        if (last != null) {
            fillResult(row, last);
        }
        return row;
    }

    /** The columns of a paper row shared by the lists. */
    private JsonObject row(JsonObject paper) {
        return BackendServer.obj("PaperId", paper.get("PaperId").getAsString(), "PaperName", paper.get("PaperName").getAsString(),
                "PaperDec", paper.get("PaperDec").getAsString(), "KaoShiTiShu", String.valueOf(items(paper).size()),
                "KaoShiTime", paper.get("KaoShiTime").getAsString(), "ManFen", paper.get("ManFen").getAsString(),
                "HeGeFen", paper.get("HeGeFen").getAsString(), "IsBaoCun", "0", "YiZuoTiMuShu", "0",
                "YiZuoRenShu", String.valueOf(takers(paper.get("PaperId").getAsString())),
                "QunZhanPingJunFen", averageScore(paper.get("PaperId").getAsString()));
    }

    private static void fillResult(JsonObject row, JsonObject record) {
        int total = record.get("ZongTiShu").getAsInt();
        row.addProperty("RId", record.get("Rid").getAsString());
        row.addProperty("DeFen", record.get("DeFen").getAsString());
        row.addProperty("ZhengQueLv", total == 0 ? 0 : record.get("DaDuiShu").getAsInt() * 100 / total);
        row.addProperty("KaoShiYongShi", Integer.parseInt(record.get("KaoShiTime").getAsString()));
    }

    // ---- error book and favourites

    /** SubjectID: the user's count per paper family, Data[0] = {ZhangJie, LiNian, MoKao, ZhiNeng}. */
    private JsonObject counts(Call c, Map<User, List<JsonObject>> store) {
        User u = c.user();
        JsonObject counts = new JsonObject();
        for (String[] family : FAMILIES) {
            counts.addProperty(family[0], of(store, u, c.str("SubjectID"), family[1]).size());
        }
        JsonArray data = new JsonArray();
        data.add(counts);
        return BackendServer.ok("Data", data);
    }

    /** SubjectId (0 = all), PaperType: the wrong questions, one group per paper {PaperName, SbjList}. */
    private JsonObject errorGroups(Call c) {
        User u = c.user();
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject entry : of(errors, u, c.str("SubjectId"), c.str("PaperType"))) {
            JsonObject group = groups.computeIfAbsent(entry.get("PaperId").getAsString(), k -> BackendServer.obj(
                    "PaperId", k, "PaperName", entry.get("PaperName").getAsString(), "SbjList", new JsonArray()));
            group.getAsJsonArray("SbjList").add(BackendServer.obj("SbjId", entry.get("SbjId").getAsString(),
                    "ExamRecordId", entry.get("ExamRecordId").getAsString()));
        }
        return BackendServer.ok("Data", array(groups.values()));
    }

    /** RId "12,15,20", TableName "ErrorSubjectRecords": removes those entries of the user's error book. */
    private JsonObject deleteErrors(Call c) {
        User u = c.user();
        if (!c.str("TableName").equals("ErrorSubjectRecords")) {
            return BackendServer.fail("1", "参数错误");
        }
        Set<String> ids = new HashSet<>();
        for (String id : c.str("RId").split(",")) {
            ids.add(id.trim());
        }
        errors.getOrDefault(u, new ArrayList<>()).removeIf(e -> ids.contains(e.get("ExamRecordId").getAsString()));
        return BackendServer.ok("errMsg", "删除成功");
    }

    /** RelationId (the question), PaperId, FenLei (family), LanMuId (subject): ShouCangId. */
    private JsonObject collect(Call c) {
        User u = c.user();
        String sbjId = c.str("RelationId");
        if (question(sbjId) == null) {
            return BackendServer.fail("1", "试题不存在");
        }
        String existing = shouCangId(u, sbjId);
        if (!existing.equals("0")) {
            return BackendServer.ok("ShouCangId", Integer.parseInt(existing));
        }
        JsonObject paper = paper(c.str("PaperId"));
        int id = nextShouCangId++;
        favourites.computeIfAbsent(u, k -> new ArrayList<>()).add(0, BackendServer.obj("ShouCangId", String.valueOf(id),
                "SbjId", sbjId, "PaperId", c.str("PaperId"),
                "PaperName", paper == null ? "智能组卷" : paper.get("PaperName").getAsString(),
                "PaperType", paper == null ? c.str("FenLei") : paper.get("PaperType").getAsString(),
                "SubjectId", paper == null ? c.str("LanMuId") : paper.get("SubjectId").getAsString(),
                "Time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
        return BackendServer.ok("ShouCangId", id);
    }

    private JsonObject uncollect(Call c) {
        User u = c.user();
        favourites.getOrDefault(u, new ArrayList<>()).removeIf(f -> f.get("ShouCangId").getAsString().equals(c.str("ShouCangId")));
        return BackendServer.ok();
    }

    /** SubjectId (0 = all), PaperType: the papers with collected questions, newest collect first. */
    private JsonObject collectedPapers(Call c) {
        User u = c.user();
        Map<String, JsonObject> papers = new LinkedHashMap<>();
        for (JsonObject f : of(favourites, u, c.str("SubjectId"), c.str("PaperType"))) {
            JsonObject paper = papers.computeIfAbsent(f.get("PaperId").getAsString(), k -> BackendServer.obj(
                    "PaperId", k, "PaperName", f.get("PaperName").getAsString(), "PaperType", f.get("PaperType").getAsString(),
                    "EdirId", "69", "IsRec", "1", "ShouCangTime", f.get("Time").getAsString(), "SbjIdList", new JsonArray()));
            paper.getAsJsonArray("SbjIdList").add(BackendServer.obj("SbjId", f.get("SbjId").getAsString()));
            paper.addProperty("ShouCangCount", String.valueOf(paper.getAsJsonArray("SbjIdList").size()));
        }
        return BackendServer.ok("Data", array(papers.values()));
    }

    // ---- records and the study report

    /** SubjectId (0 = all), PaperType (0 = all): the user's records, newest first. */
    private JsonObject recordList(Call c) {
        User u = c.user();
        JsonArray data = new JsonArray();
        for (JsonObject record : of(records, u, c.str("SubjectId"), c.str("PaperType"))) {
            JsonObject row = BackendServer.obj("PaperId", record.get("PaperId").getAsString(),
                    "PaperName", record.get("PaperName").getAsString(), "IsBaoCun", record.get("IsBaoCun").getAsString(),
                    "ZuoTiMoShi", record.get("PaperType").getAsString(), "YiZuoTiMuShu", record.get("YiZuoTiMuShu").getAsString(),
                    "KaoShiTime", record.get("TimeLimit").getAsString(), "ManFen", record.get("ManFen").getAsString(),
                    "DirectoryId", record.get("SubjectId").getAsString(),
                    "QunZhanPingJunFen", averageScore(record.get("PaperId").getAsString()));
            fillResult(row, record);
            data.add(row);
        }
        return BackendServer.ok("Data", data);
    }

    /** The address of the user's report page and of its share page. */
    private JsonObject reportUrl(Call c) {
        User u = c.user();
        String url = server.baseUrl() + "/report/?u=" + u.userGroupId;
        return BackendServer.ok("BaoGaoUrl", url, "BaoGaoFenXiangUrl", url + "&share=1");
    }

    /** /report/?u=userGroupId: the user's papers handed in, items answered and right, error book and favourites. */
    private void reportPage(HttpExchange ex) throws IOException {
        String html;
        synchronized (server) {
            String query = String.valueOf(ex.getRequestURI().getQuery());
            User u = null;
            for (User known : users()) {
                if (query.contains("u=" + known.userGroupId)) {
                    u = known;
                }
            }
            int papers = 0;
            int items = 0;
            int right = 0;
            for (JsonObject record : u == null ? new ArrayList<JsonObject>() : records.getOrDefault(u, new ArrayList<>())) {
                if (record.get("IsBaoCun").getAsString().equals("0")) {
                    papers++;
                    items += answered(record);
                    right += record.get("DaDuiShu").getAsInt();
                }
            }
            html = "<html><head><meta charset=\"utf-8\"><title>学习报告</title></head><body><h3>学习报告</h3>"
                    + "<p>交卷 " + papers + " 次，作答 " + items + " 题，答对 " + right + " 题，正确率 "
                    + (items == 0 ? 0 : right * 100 / items) + "%</p>"
                    + "<p>错题 " + (u == null ? 0 : errors.getOrDefault(u, new ArrayList<>()).size()) + " 道，收藏 "
                    + (u == null ? 0 : favourites.getOrDefault(u, new ArrayList<>()).size()) + " 道</p>"
                    + "<button onclick=\"window.android.callFunction()\">分享报告</button></body></html>";
        }
        byte[] out = html.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ---- lookups

    private static JsonArray array(Iterable<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    /** The user's entries of a store for a subject (""/"0" = all) and family (""/"0" = all). */
    private static List<JsonObject> of(Map<User, List<JsonObject>> store, User u, String subjectId, String paperType) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject e : store.getOrDefault(u, Collections.emptyList())) {
            if ((subjectId.isEmpty() || subjectId.equals("0") || e.get("SubjectId").getAsString().equals(subjectId))
                    && (paperType.isEmpty() || paperType.equals("0") || e.get("PaperType").getAsString().equals(paperType))) {
                found.add(e);
            }
        }
        return found;
    }

    private Set<User> users() {
        Set<User> all = new HashSet<>(records.keySet());
        all.addAll(errors.keySet());
        all.addAll(favourites.keySet());
        return all;
    }

    String shouCangId(User u, String sbjId) {
        for (JsonObject f : favourites.getOrDefault(u, Collections.emptyList())) {
            if (f.get("SbjId").getAsString().equals(sbjId)) {
                return f.get("ShouCangId").getAsString();
            }
        }
        return "0";
    }

    private JsonObject lastHandedIn(User u, String paperId) {
        for (JsonObject record : u == null ? Collections.<JsonObject>emptyList() : records.getOrDefault(u, Collections.emptyList())) {
            if (record.get("PaperId").getAsString().equals(paperId) && record.get("IsBaoCun").getAsString().equals("0")) {
                return record;
            }
        }
        return null;
    }

    /** How many users handed the paper in. */
    private int takers(String paperId) {
        int n = 0;
        for (User u : records.keySet()) {
            n += lastHandedIn(u, paperId) == null ? 0 : 1;
        }
        return n;
    }

    /** The average score of the users' last hand-ins of the paper, 0 when none. */
    private int averageScore(String paperId) {
        int n = 0;
        long sum = 0;
        for (User u : records.keySet()) {
            JsonObject last = lastHandedIn(u, paperId);
            if (last != null) {
                n++;
                sum += last.get("DeFen").getAsLong();
            }
        }
        return n == 0 ? 0 : (int) (sum / n);
    }

    private int signUpCount(String paperId) {
        int n = 0;
        for (Set<String> papers : signUps.values()) {
            n += papers.contains(paperId) ? 1 : 0;
        }
        return n;
    }

    private List<JsonObject> papers(String subjectId, String paperType) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.seed.getAsJsonArray("papers")) {
            JsonObject paper = e.getAsJsonObject();
            if (paper.get("SubjectId").getAsString().equals(subjectId) && paper.get("PaperType").getAsString().equals(paperType)) {
                found.add(paper);
            }
        }
        return found;
    }

    private JsonObject paper(String paperId) {
        for (JsonElement e : server.seed.getAsJsonArray("papers")) {
            if (e.getAsJsonObject().get("PaperId").getAsString().equals(paperId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The top-level question holding this item (itself, or the case question of a sub-question). */
    private JsonObject question(String sbjId) {
        for (JsonElement e : server.seed.getAsJsonArray("papers")) {
            for (JsonElement q : e.getAsJsonObject().getAsJsonArray("Questions")) {
                JsonObject question = q.getAsJsonObject();
                if (question.get("SbjId").getAsString().equals(sbjId)) {
                    return question;
                }
                for (JsonObject item : items(question)) {
                    if (item.get("SbjId").getAsString().equals(sbjId)) {
                        return question;
                    }
                }
            }
        }
        return null;
    }

    /** The marked items: objective questions and case sub-questions (of a paper or one question). */
    private static List<JsonObject> items(JsonObject paperOrQuestion) {
        List<JsonObject> items = new ArrayList<>();
        JsonArray questions = paperOrQuestion.has("Questions") ? paperOrQuestion.getAsJsonArray("Questions") : new JsonArray();
        if (!paperOrQuestion.has("Questions")) {
            questions.add(paperOrQuestion);
        }
        for (JsonElement e : questions) {
            JsonObject question = e.getAsJsonObject();
            if (question.has("SbjSubContentList")) {
                for (JsonElement sub : question.getAsJsonArray("SbjSubContentList")) {
                    items.add(sub.getAsJsonObject());
                }
            } else if (!question.get("SbjType").getAsString().equals("5")) {
                items.add(question);
            }
        }
        return items;
    }

    private long start(JsonObject paper) {
        return started + paper.get("StartDays").getAsLong() * DAY;
    }

    private long end(JsonObject paper) {
        return started + paper.get("EndDays").getAsLong() * DAY;
    }

    /** The app reads contest times as "yyyy/MM/ddHH:mm:ss". */
    private static String time(long millis) {
        return new SimpleDateFormat("yyyy/MM/ddHH:mm:ss").format(new Date(millis));
    }
}

// Stand-in for the app's backend, for tests and the start command: the score report's marking, the instant check of one answer and faulty-question reports.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The instant check (SbjTiJiaoAnswer) marks one answer against the seed's answer; a faulty-question
 * report (UpLoadTExamSubjectError) is kept. A record's question list (GetExamPaperQuestionList
 * with Rid) carries the record's marking, see {@link #addMarking}.
 */
public class ReportHandlers {

    /** The share page of a record; the Rid is appended. */
    private static final String SHARE_URL = "https://www.example.com/share/report?Rid=";

    private final BackendServer server;
    /** The faulty-question reports: UserGroupId, PaperId, SbjId. */
    private final List<JsonObject> subjectErrors = new ArrayList<>();

    ReportHandlers(BackendServer server) {
        this.server = server;
        server.on("JingJiShiApi.TiKuV2.SbjTiJiaoAnswer", this::check);
        server.on("JingJiShiApi.TiKuV2.UpLoadTExamSubjectError", this::subjectError);
    }

    /**
     * A marked record's score: DeFen, ZhengQueLv (right items per 100 marked items), ManFen of the
     * paper, and BaoGaoFenXiangUrl, the record's share link.
     */
    static void addMarking(JsonObject reply, JsonObject record, JsonObject paper) {
        int total = record.get("ZongTiShu").getAsInt();
        reply.addProperty("DeFen", record.get("DeFen").getAsString());
        reply.addProperty("ZhengQueLv", total == 0 ? 0 : record.get("DaDuiShu").getAsInt() * 100 / total);
        reply.addProperty("ManFen", paper.get("ManFen").getAsString());
        reply.addProperty("BaoGaoFenXiangUrl", SHARE_URL + record.get("Rid").getAsString());
    }

    /**
     * SbjId, UserAnswer; for a case question smallSbjId is the answered sub-question and
     * UserAnswer holds "sbjId:type:answer" per sub-question, joined by ";". IsTrue "1" when the
     * answer is the seed's.
     */
    private JsonObject check(Call c) {
        c.user();
        boolean sub = !c.str("smallSbjId").isEmpty() && !c.str("smallSbjId").equals("0");
        JsonObject item = item(sub ? c.str("smallSbjId") : c.str("SbjId"));
        if (item == null) {
            return BackendServer.fail("1", "试题不存在");
        }
        String answer = c.str("UserAnswer");
        if (sub) {
            answer = "";
            for (String part : c.str("UserAnswer").split(";")) {
                String[] fields = part.split(":", 3);
                if (fields.length == 3 && fields[0].equals(c.str("smallSbjId"))) {
                    answer = fields[2];
                }
            }
        }
        return BackendServer.ok("IsTrue", answer.equals(item.get("Answer").getAsString()) ? "1" : "0");
    }

    /** PaperId, SbjId: kept for the editors. */
    private JsonObject subjectError(Call c) {
        User u = c.user();
        if (item(c.str("SbjId")) == null) {
            return BackendServer.fail("1", "试题不存在");
        }
        subjectErrors.add(BackendServer.obj("UserGroupId", u.userGroupId, "PaperId", c.str("PaperId"), "SbjId", c.str("SbjId")));
        return BackendServer.ok();
    }

    /** The question or case sub-question with this SbjId in the seed's papers, or null. */
    private JsonObject item(String sbjId) {
        for (JsonElement p : server.seed.getAsJsonArray("papers")) {
            for (JsonElement q : p.getAsJsonObject().getAsJsonArray("Questions")) {
                JsonObject question = q.getAsJsonObject();
                if (question.get("SbjId").getAsString().equals(sbjId)) {
                    return question;
                }
                if (question.has("SbjSubContentList")) {
                    for (JsonElement s : question.getAsJsonArray("SbjSubContentList")) {
                        if (s.getAsJsonObject().get("SbjId").getAsString().equals(sbjId)) {
                            return s.getAsJsonObject();
                        }
                    }
                }
            }
        }
        return null;
    }
}

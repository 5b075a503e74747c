// Stand-in for the app's backend, for tests and the start command: the study tab (banners, a subject's statistics and chapters, unfinished papers, feedback).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The study tab's calls. Banners come from the seed ("banners", each with its WeiZhi position),
 * chapters from the seed ("chapters", per SubjectId), each with the items of the seed papers that
 * practise it; the statistics and the chapters' done counts come from the answers of the user's
 * records (TikuBankHandlers). A user's unfinished papers
 * are kept here ({@link #keepUnfinished}); ad clicks and feedback texts are counted and kept.
 */
public class StudyHandlers {

    private static final Map<BackendServer, StudyHandlers> INSTANCES =
            Collections.synchronizedMap(new WeakHashMap<>());

    private final BackendServer server;
    private final Map<User, List<JsonObject>> unfinished = new HashMap<>();
    private final Map<String, Integer> adClicks = new HashMap<>();
    private final List<String> feedback = new ArrayList<>();

    StudyHandlers(BackendServer server) {
        this.server = server;
        INSTANCES.put(server, this);
        server.on("JingJiShiApi.UserInfoApiV2.GetZiXunLunBo", this::banners);
        server.on("Common.APP.AdClick", this::adClick);
        server.on("JingJiShiApi.TiKuV2.GetShouYeList", this::studyInfo);
        server.on("JingJiShiApi.TiKuV2.ZhangJieLianXiShouYeListFastNew", this::chapters);
        server.on("JingJiShiApi.TiKuV2.GetWeiWanCheng", this::unfinishedPapers);
        server.on("JingJiShiApi.UserInfoApiV2.AddYiJianFanKui", this::addFeedback);
    }

    /** The study handlers of this server. */
    public static StudyHandlers of(BackendServer server) {
        return INSTANCES.get(server);
    }

    /**
     * Keeps a paper the user left unfinished (reply keys of GetWeiWanCheng: PaperId, ExamName,
     * ZuoTiMoShi, LanMuId, YiZuoTiMuShu, ShengYuShiJian, TimeLimit); it comes first in the list and
     * replaces an earlier one with the same PaperId.
     */
    void keepUnfinished(User u, JsonObject paper) {
        List<JsonObject> list = unfinished.computeIfAbsent(u, k -> new ArrayList<>());
        list.removeIf(p -> p.get("PaperId").equals(paper.get("PaperId")));
        list.add(0, paper);
    }

    /** The paper with this PaperId is no longer unfinished (handed in). */
    void dropUnfinished(User u, String paperId) {
        List<JsonObject> list = unfinished.get(u);
        if (list != null) {
            list.removeIf(p -> p.get("PaperId").getAsString().equals(paperId));
        }
    }

    /** How often the ad with this TableId was reported tapped. */
    public int adClicks(String tableId) {
        synchronized (server) {
            return adClicks.getOrDefault(tableId, 0);
        }
    }

    /** The feedback texts received, oldest first. */
    public List<String> feedback() {
        synchronized (server) {
            return new ArrayList<>(feedback);
        }
    }

    /** WeiZhi: the ads of that position, in seed order. */
    private JsonObject banners(Call c) {
        JsonArray data = new JsonArray();
        for (JsonElement e : server.seed.getAsJsonArray("banners")) {
            if (e.getAsJsonObject().get("WeiZhi").getAsString().equals(c.str("WeiZhi"))) {
                data.add(e);
            }
        }
        return BackendServer.ok("Data", data);
    }

    private JsonObject adClick(Call c) {
        c.userOrNull();
        adClicks.merge(c.str("TableId"), 1, Integer::sum);
        return BackendServer.ok();
    }

    /** SubjectId: the user's correct rate, items answered and days of study in that subject. */
    private JsonObject studyInfo(Call c) {
        int done = 0;
        int right = 0;
        Set<Long> days = new HashSet<>();
        for (JsonObject r : latestPerPaper(c.userOrNull(), c.str("SubjectId")).values()) {
            done += TikuBankHandlers.answered(r);
            right += r.get("DaDuiShu").getAsInt();
            days.add(r.get("Time").getAsLong() / 86_400_000L);
        }
        JsonArray data = new JsonArray();
        data.add(BackendServer.obj("ZhengQueLv", (done == 0 ? 0 : right * 100 / done) + "%",
                "YiZuo", String.valueOf(done), "LeiJiTianShu", String.valueOf(days.size())));
        return BackendServer.ok("Data", data);
    }

    /** The user's newest answer record of each paper of this subject (none when logged out). */
    private Map<String, JsonObject> latestPerPaper(User u, String subjectId) {
        Map<String, JsonObject> latest = new HashMap<>();
        for (JsonObject r : TikuBankHandlers.of(server).recordsOf(u)) {
            if (r.get("SubjectId").getAsString().equals(subjectId)) {
                latest.putIfAbsent(r.get("PaperId").getAsString(), r);
            }
        }
        return latest;
    }

    /** SubjectId: the subject's chapters with their item totals and the user's answered counts. */
    private JsonObject chapters(Call c) {
        Map<String, Integer> doneByChapter = new HashMap<>();
        for (JsonObject r : latestPerPaper(c.userOrNull(), c.str("SubjectId")).values()) {
            doneByChapter.merge(r.get("ChapterId").getAsString(), TikuBankHandlers.answered(r), Integer::sum);
        }
        JsonArray data = new JsonArray();
        JsonArray chapters = server.seed.getAsJsonObject("chapters").getAsJsonArray(c.str("SubjectId"));
        if (chapters != null) {
            for (JsonElement e : chapters) {
                JsonObject chapter = e.getAsJsonObject().deepCopy();
                int total = 0;
                for (JsonElement p : server.seed.getAsJsonArray("papers")) {
                    if (p.getAsJsonObject().get("ChapterId").equals(chapter.get("BigZhangJieId"))) {
                        total += TikuHandlers.itemCount(p.getAsJsonObject());
                    }
                }
                chapter.addProperty("BigZongCount", String.valueOf(total));
                chapter.addProperty("BigYiZuoCount",
                        String.valueOf(doneByChapter.getOrDefault(chapter.get("BigZhangJieId").getAsString(), 0)));
                data.add(chapter);
            }
        }
        return BackendServer.ok("Data", data);
    }

    /** The logged-in user's unfinished papers, newest first; none when logged out. */
    private JsonObject unfinishedPapers(Call c) {
        User u = c.userOrNull();
        JsonArray data = new JsonArray();
        if (u != null && unfinished.containsKey(u)) {
            for (JsonObject paper : unfinished.get(u)) {
                data.add(paper);
            }
        }
        return BackendServer.ok("Data", data);
    }

    /** ContentYiJian: the feedback text; logged-out users may send it too. */
    private JsonObject addFeedback(Call c) {
        c.userOrNull();
        String content = c.str("ContentYiJian").trim();
        if (content.isEmpty()) {
            return BackendServer.fail("1", "请输入反馈内容");
        }
        feedback.add(content);
        return BackendServer.ok();
    }
}

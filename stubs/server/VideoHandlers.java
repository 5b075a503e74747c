// Stand-in for the app's backend, for tests and the start command: video lessons (trial, bought, live recordings), play counts, play progress, study time, and the lessons' media files.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The video screens' calls. Lessons come from the seed: "trialLessons" per SubjectId (anyone),
 * "packageLessons" per PackageId (only for a user who owns the package, see CourseHandlers),
 * "liveLessons" per SubjectId (logged-in users). Play counts are kept per lesson, play progress
 * (PlayOnline) per lesson and user, study time records per user. The media host is this server: under /media/lessons/
 * <LessonId>/ it serves low.m3u8, mid.m3u8 and high.m3u8 (the same short playlist) and the
 * playlist's segments seg0.ts, seg1.ts (a few MPEG-TS null packets each), all made here.
 */
public class VideoHandlers {

    private static final Map<BackendServer, VideoHandlers> INSTANCES =
            Collections.synchronizedMap(new WeakHashMap<>());
    private static final Pattern MEDIA = Pattern.compile("/media/lessons/(\\d+)/(low\\.m3u8|mid\\.m3u8|high\\.m3u8|seg(\\d+)\\.ts)");
    private static final int SEGMENTS = 2;
    private static final int PACKETS_PER_SEGMENT = 4;

    private final BackendServer server;
    private final Map<String, Integer> playCounts = new HashMap<>();
    private final Map<User, Map<String, JsonObject>> progress = new HashMap<>();
    private final Map<User, List<JsonObject>> studyTime = new HashMap<>();

    VideoHandlers(BackendServer server) {
        this.server = server;
        INSTANCES.put(server, this);
        server.on("JingJiShiApi.KeChengV2.ShiTingKe", this::trialLessons);
        server.on("JingJiShiApi.KeChengV2.LuBoKeChengXiangQin", this::packageLessons);
        server.on("JingJiShiApi.KeChengV2.ZhiBoKeChengXiangQin", this::liveLessons);
        server.on("JingJiShiApi.KeChengV2.ShiTingCiShuAdd", this::countPlay);
        server.on("JingJiShiApi.KeChengV2.PlayOnline", this::playOnline);
        server.on("JingJiShiApi.KeChengV2.KeChengShiChengJiLuAdd", this::addStudyTime);
        server.serve("/media/", this::media);
    }

    /** The video handlers of this server. */
    public static VideoHandlers of(BackendServer server) {
        return INSTANCES.get(server);
    }

    /** How often the trial lesson was played (ShiTingCiShuAdd). */
    public int playCount(int lessonId) {
        synchronized (server) {
            return playCounts.getOrDefault(String.valueOf(lessonId), 0);
        }
    }

    /** The last PlayOnline report of the user with this phone for the lesson, or null. */
    public JsonObject progress(String phone, int lessonId) {
        synchronized (server) {
            Map<String, JsonObject> byLesson = progress.get(server.findUser(phone));
            return byLesson == null ? null : byLesson.get(String.valueOf(lessonId));
        }
    }

    /** The study time records ({ShiJian, ShiChang}) the user with this phone uploaded, oldest first. */
    public List<JsonObject> studyTime(String phone) {
        synchronized (server) {
            return new ArrayList<>(studyTime.getOrDefault(server.findUser(phone), Collections.emptyList()));
        }
    }

    // ---- lesson lists

    /** SubjectID: the subject's trial lessons (Data[]). */
    private JsonObject trialLessons(Call c) {
        c.userOrNull();
        return BackendServer.ok("Data", lessons("trialLessons", c.str("SubjectID")));
    }

    /** ClassType = a package's id: its lessons, for the package's owner only. */
    private JsonObject packageLessons(Call c) {
        User u = c.user();
        CourseHandlers courses = CourseHandlers.of(server);
        if (courses == null || !courses.ownsPackage(u, c.str("ClassType"))) {
            return BackendServer.fail("1", "您尚未购买该课程");
        }
        return BackendServer.ok("Data", lessons("packageLessons", c.str("ClassType")));
    }

    /** SubjectID (all subjects when empty): the recordings of live lessons. */
    private JsonObject liveLessons(Call c) {
        c.user();
        String subject = c.str("SubjectID");
        if (!subject.isEmpty()) {
            return BackendServer.ok("Data", lessons("liveLessons", subject));
        }
        JsonArray all = new JsonArray();
        for (Map.Entry<String, JsonElement> e : server.seed.getAsJsonObject("liveLessons").entrySet()) {
            all.addAll(e.getValue().getAsJsonArray());
        }
        return BackendServer.ok("Data", all);
    }

    private JsonArray lessons(String section, String key) {
        JsonElement list = server.seed.getAsJsonObject(section).get(key);
        return list == null ? new JsonArray() : list.getAsJsonArray().deepCopy();
    }

    // ---- counts, progress, study time

    /** LessonID: one more play of a trial lesson. */
    private JsonObject countPlay(Call c) {
        if (!lessonExists(c.str("LessonID"))) {
            return BackendServer.fail("1", "课程不存在");
        }
        playCounts.merge(c.str("LessonID"), 1, Integer::sum);
        return BackendServer.ok();
    }

    /** LessonId, CurrDuration, CurrPosition, IsOnline: the user's place in the lesson. */
    private JsonObject playOnline(Call c) {
        User u = c.user();
        JsonObject report = BackendServer.obj(
                "LessonId", c.str("LessonId"),
                "CurrDuration", c.str("CurrDuration"),
                "CurrPosition", c.str("CurrPosition"),
                "IsOnline", c.str("IsOnline"));
        progress.computeIfAbsent(u, k -> new HashMap<>()).put(c.str("LessonId"), report);
        return BackendServer.ok();
    }

    /** LearnTime [{ShiJian: "yyyy-MM-dd HH:mm:ss", ShiChang: seconds}]: kept per user. */
    private JsonObject addStudyTime(Call c) {
        User u = c.user();
        JsonElement learnTime = c.req.get("LearnTime");
        if (learnTime == null || !learnTime.isJsonArray() || learnTime.getAsJsonArray().size() == 0) {
            return BackendServer.fail("1", "没有学习时长");
        }
        List<JsonObject> records = studyTime.computeIfAbsent(u, k -> new ArrayList<>());
        for (JsonElement e : learnTime.getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            records.add(BackendServer.obj("ShiJian", r.get("ShiJian").getAsString(), "ShiChang", r.get("ShiChang").getAsString()));
        }
        return BackendServer.ok();
    }

    private boolean lessonExists(String lessonId) {
        for (String section : new String[]{"trialLessons", "packageLessons", "liveLessons"}) {
            for (Map.Entry<String, JsonElement> e : server.seed.getAsJsonObject(section).entrySet()) {
                for (JsonElement lesson : e.getValue().getAsJsonArray()) {
                    if (lesson.getAsJsonObject().get("LessonId").getAsString().equals(lessonId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // ---- media files

    private void media(HttpExchange ex) throws IOException {
        try {
            Matcher m = MEDIA.matcher(ex.getRequestURI().getPath());
            byte[] body = null;
            String type = null;
            boolean known;
            synchronized (server) {
                known = m.matches() && lessonExists(m.group(1));
            }
            if (known && m.group(3) == null) {
                body = playlist().getBytes(StandardCharsets.UTF_8);
                type = "application/vnd.apple.mpegurl";
            } else if (known && Integer.parseInt(m.group(3)) < SEGMENTS) {
                body = segment(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(3)));
                type = "video/mp2t";
            }
            if (body == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } finally {
            ex.close();
        }
    }

    private static String playlist() {
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n");
        for (int i = 0; i < SEGMENTS; i++) {
            sb.append("#EXTINF:10.0,\nseg").append(i).append(".ts\n");
        }
        return sb.append("#EXT-X-ENDLIST\n").toString();
    }

    /** MPEG-TS null packets (sync byte 0x47, PID 0x1FFF), the payload marked with lesson and segment. */
    private static byte[] segment(int lessonId, int index) {
        byte[] data = new byte[188 * PACKETS_PER_SEGMENT];
        for (int p = 0; p < PACKETS_PER_SEGMENT; p++) {
            int at = p * 188;
            data[at] = 0x47;
            data[at + 1] = 0x1F;
            data[at + 2] = (byte) 0xFF;
            data[at + 3] = 0x10;
            for (int i = 4; i < 188; i++) {
                data[at + i] = (byte) (lessonId + index + i);
            }
        }
        return data;
    }
}

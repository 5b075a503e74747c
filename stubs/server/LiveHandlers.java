// Stand-in for the app's backend, for tests and the start command: my bought courses, my live classes and live-class reservations.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The my-courses screen. Bought packages are the packages of the user's paid orders (see
 * CourseHandlers); the live classes ("liveClasses" in the seed) are listed to the owners of their
 * package, with start and end times fixed when the server starts (the seed gives them relative
 * to that moment). A user reserves a class once; the class's reservation count is its users'.
 */
public class LiveHandlers {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final BackendServer server;
    private final LocalDateTime started = LocalDateTime.now().withSecond(0).withNano(0);
    private final Map<String, Set<User>> reservations = new HashMap<>();

    LiveHandlers(BackendServer server) {
        this.server = server;
        server.on("JingJiShiApi.KeChengV2.KeChengShouYeList", this::boughtPackages);
        server.on("JingJiShiApi.KeChengV2.MyKeChengZhiBo", this::myLiveClasses);
        server.on("JingJiShiApi.KeChengV2.InsertYuYue", this::reserve);
    }

    /** PackageIndex (from 1), PackageSite (page size): Data {API_KeChengAllList} of the user's packages. */
    private JsonObject boughtPackages(Call c) {
        User u = c.user();
        List<JsonObject> owned = new ArrayList<>();
        for (JsonElement e : server.seed.getAsJsonArray("packages")) {
            if (CourseHandlers.of(server).ownsPackage(u, e.getAsJsonObject().get("PackageId").getAsString())) {
                owned.add(e.getAsJsonObject());
            }
        }
        int size = parse(c.str("PackageSite"), 10);
        int from = Math.max(parse(c.str("PackageIndex"), 1) - 1, 0) * size;
        JsonArray rows = new JsonArray();
        for (JsonObject p : owned.subList(Math.min(from, owned.size()), Math.min(from + size, owned.size()))) {
            StringBuilder teachers = new StringBuilder();
            for (JsonElement t : p.getAsJsonArray("Teacher")) {
                teachers.append(teachers.length() == 0 ? "" : "、").append(t.getAsJsonObject().get("TeacherName").getAsString());
            }
            rows.add(BackendServer.obj(
                    "PackageId", p.get("PackageId"),
                    "PackageName", p.get("PackageName"),
                    "SubjectName", p.get("FangXiang"),
                    "PackageLaoShi", teachers.toString()));
        }
        return BackendServer.ok("Data", BackendServer.obj("API_KeChengAllList", rows));
    }

    /** Data []: the live classes of the user's packages, with the user's reservation (IsYuYue 1/0). */
    private JsonObject myLiveClasses(Call c) {
        User u = c.user();
        JsonArray rows = new JsonArray();
        for (JsonElement e : server.seed.getAsJsonArray("liveClasses")) {
            JsonObject live = e.getAsJsonObject();
            if (!CourseHandlers.of(server).ownsPackage(u, live.get("PackageId").getAsString())) {
                continue;
            }
            String id = live.get("ZhiBoTableId").getAsString();
            Set<User> reserved = reservations.getOrDefault(id, new HashSet<>());
            LocalDateTime start = started.plusMinutes(live.get("StartInMinutes").getAsLong());
            rows.add(BackendServer.obj(
                    "ZhiBoTableId", id,
                    "LiveClaaName", live.get("LiveClaaName"),
                    "ZhiBoLaoShi", live.get("ZhiBoLaoShi"),
                    "LaoShiImgURL", live.get("LaoShiImgURL"),
                    "StartTime", TIME.format(start),
                    "EndTime", TIME.format(start.plusMinutes(live.get("Minutes").getAsLong())),
                    "IsYuYue", reserved.contains(u) ? 1 : 0,
                    "YuYuanCount", reserved.size(),
                    "ServiceType", live.get("ServiceType"),
                    "UserName", u.nickName,
                    "Num", live.get("Num"),
                    "Code", live.get("Code"),
                    "Domain", live.get("Domain")));
        }
        return BackendServer.ok("Data", rows);
    }

    /** LiveClassId, TypeId (1 my live classes, 0 open classes): reserves the class for the user, once. */
    private JsonObject reserve(Call c) {
        User u = c.user();
        String id = c.str("LiveClassId");
        boolean exists = false;
        for (JsonElement e : server.seed.getAsJsonArray("liveClasses")) {
            exists |= e.getAsJsonObject().get("ZhiBoTableId").getAsString().equals(id);
        }
        if (!exists) {
            return BackendServer.fail("1", "直播课不存在");
        }
        if (!reservations.computeIfAbsent(id, k -> new HashSet<>()).add(u)) {
            return BackendServer.fail("1", "您已预约过该直播");
        }
        return BackendServer.ok();
    }

    private static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}

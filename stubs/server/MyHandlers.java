// Stand-in for the app's backend, for tests and the start command: the 我的 tab (profile, avatar, messages, notices, daily sign-in).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.time.LocalDate;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The 我的 tab's calls. Profile edits are kept on the user as the app sends the codes; an avatar
 * (UImg, a base64 JPEG or PNG) is kept as bytes and served at its HeadImageUrl under /upload/head/.
 * Inbox messages and news come from the seed ("inbox", "news"), notices from "notices" with
 * each user's read marks; the ad position 27 banners ("myBanners") join the seed's "banners".
 * Sign-in: once per calendar day, the days are counted.
 */
public class MyHandlers {

    private static final Map<BackendServer, MyHandlers> INSTANCES =
            Collections.synchronizedMap(new WeakHashMap<>());

    private final BackendServer server;
    private final Map<String, byte[]> avatars = new HashMap<>();
    private final Map<User, Set<String>> readNotices = new HashMap<>();
    private final Map<User, Set<LocalDate>> signDays = new HashMap<>();
    private int avatarCount;

    MyHandlers(BackendServer server) {
        this.server = server;
        INSTANCES.put(server, this);
        server.seed.getAsJsonArray("banners").addAll(server.seed.getAsJsonArray("myBanners"));
        server.on("JingJiShiApi.UserInfoApiV2.EditUserInfo", this::editUserInfo);
        server.on("JingJiShiApi.UserInfoApiV2.SaveUserHeadImage", this::saveHeadImage);
        server.on("JingJiShiApi.ProductV2.GetZiXunData", c -> BackendServer.ok("Data", server.seed.getAsJsonArray("news")));
        server.on("JingJiShiApi.UserInfoApiV2.GetXiaoXiList", this::inbox);
        server.on("JingJiShiApi.ProductV2.GetAppNoticeList", this::notices);
        server.on("JingJiShiApi.ProductV2.GetInsertMessAge", this::markRead);
        server.on("JingJiShiApi.UserInfoApiV2.IsSignIn", this::isSignIn);
        server.on("JingJiShiApi.UserInfoApiV2.UseSignIn", this::signIn);
        server.serve("/upload/head/", ex -> {
            byte[] bytes;
            synchronized (server) {
                bytes = avatars.get(ex.getRequestURI().getPath());
            }
            if (bytes == null) {
                ex.sendResponseHeaders(404, -1);
            } else {
                ex.sendResponseHeaders(200, bytes.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(bytes);
                }
            }
            ex.close();
        });
    }

    /** The 我的 handlers of this server. */
    public static MyHandlers of(BackendServer server) {
        return INSTANCES.get(server);
    }

    /** The profile codes of the user with this phone: {NickName, Sex, XueLi, WorkNianXian}. */
    public String[] profile(String phone) {
        synchronized (server) {
            User u = server.userFor(phone);
            return new String[]{u.nickName, u.sex, u.xueLiId, u.workNianXianId};
        }
    }

    /** The avatar bytes of the user with this phone, or null before an upload. */
    public byte[] avatar(String phone) {
        synchronized (server) {
            return avatars.get("/" + server.userFor(phone).headImageUrl);
        }
    }

    /** NickName (not empty), Sex "0" / "1" / "2", XueLi and WorkNianXian "1".."5" ("0" or empty = unset). */
    private JsonObject editUserInfo(Call c) {
        User u = c.user();
        String nickName = c.str("NickName").trim();
        if (nickName.isEmpty()) {
            return BackendServer.fail("1", "昵称不能为空");
        }
        if (!c.str("Sex").matches("[012]") || !c.str("XueLi").matches("[0-5]?") || !c.str("WorkNianXian").matches("[0-5]?")) {
            return BackendServer.fail("1", "资料不正确");
        }
        u.nickName = nickName;
        u.sex = c.str("Sex");
        u.xueLiId = c.str("XueLi").isEmpty() ? "0" : c.str("XueLi");
        u.workNianXianId = c.str("WorkNianXian").isEmpty() ? "0" : c.str("WorkNianXian");
        return BackendServer.ok("errMsg", "保存成功");
    }

    private JsonObject saveHeadImage(Call c) {
        User u = c.user();
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(String.valueOf(c.parts.get("UImg")));
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        boolean jpeg = bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
        boolean png = bytes.length > 4 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
        if (!jpeg && !png) {
            return BackendServer.fail("1", "头像格式不正确");
        }
        avatars.remove("/" + u.headImageUrl);
        u.headImageUrl = "upload/head/" + u.userGroupId + "-" + (++avatarCount) + (jpeg ? ".jpg" : ".png");
        avatars.put("/" + u.headImageUrl, bytes);
        return BackendServer.ok("Data", BackendServer.obj("HeadImageUrl", u.headImageUrl));
    }

    private JsonObject inbox(Call c) {
        c.user();
        return BackendServer.ok("Data", server.seed.getAsJsonArray("inbox"));
    }

    /** The notices of XiaoXiTypeId, newest first, page PageIndex (from 1) of PageSize, with IsRead. */
    private JsonObject notices(Call c) {
        User u = c.user();
        Set<String> read = readNotices.getOrDefault(u, Collections.emptySet());
        JsonArray all = new JsonArray();
        for (JsonElement e : server.seed.getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("XiaoXiTypeId").getAsString().equals(c.str("XiaoXiTypeId"))) {
                JsonObject row = n.deepCopy();
                row.addProperty("IsRead", read.contains(n.get("TableId").getAsString()) ? "1" : "0");
                all.add(row);
            }
        }
        int size = Math.max(1, parseInt(c.str("PageSize"), 10));
        int from = (Math.max(1, parseInt(c.str("PageIndex"), 1)) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = all.size() - 1 - from; i >= 0 && page.size() < size; i--) {
            page.add(all.get(i));
        }
        return BackendServer.ok("Data", page);
    }

    private JsonObject markRead(Call c) {
        User u = c.user();
        for (JsonElement e : server.seed.getAsJsonArray("notices")) {
            if (e.getAsJsonObject().get("TableId").getAsString().equals(c.str("TableId"))) {
                readNotices.computeIfAbsent(u, k -> new HashSet<>()).add(c.str("TableId"));
                return BackendServer.ok();
            }
        }
        return BackendServer.fail("1", "消息不存在");
    }

    private JsonObject isSignIn(Call c) {
        User u = c.user();
        if (signDays.getOrDefault(u, Collections.emptySet()).contains(LocalDate.now())) {
            return BackendServer.ok("errMsg", "今日已签到");
        }
        return BackendServer.fail("1", "今日未签到");
    }

    private JsonObject signIn(Call c) {
        User u = c.user();
        Set<LocalDate> days = signDays.computeIfAbsent(u, k -> new HashSet<>());
        if (!days.add(LocalDate.now())) {
            return BackendServer.fail("1", "今日已签到");
        }
        return BackendServer.ok("errMsg", "签到成功，累计签到" + days.size() + "天");
    }

    private static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}

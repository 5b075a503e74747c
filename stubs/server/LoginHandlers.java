// Stand-in for the app's backend, for tests and the start command: SMS codes, SMS login, account cancelling.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The calls of the SMS login screen and of account cancelling, and the agreement pages. A login
 * needs the last code sent to the phone; the first login makes the account (with the subjects of
 * interest it names) and each login counts. Cancelling needs the last code sent to the account's
 * phone: a wrong code is refused (the screen stays for another try); a right one removes
 * the account, so its AuthKey then gets errCode "100".
 */
class LoginHandlers {

    private final BackendServer server;
    private final Map<User, Integer> loginCounts = new HashMap<>();

    LoginHandlers(BackendServer server) {
        this.server = server;
        server.on("JingJiShiApi.ProductV2.GetJiaoYanMa", this::sendCode);
        server.on("JingJiShiApi.UserInfoApiV2.QuickLogin", this::quickLogin);
        server.on("JingJiShiApi.UserInfoApiV2.CancelAccount", this::cancelAccount);
        server.page("/agreement/user.html", "用户协议");
        server.page("/agreement/privacy.html", "隐私政策");
    }

    /** Type "7" (cancelling) needs an account. Isyx: "1" when the phone has an account, else "0". */
    private JsonObject sendCode(Call c) {
        String phone = c.str("Mobile");
        if (!phone.matches("0?1\\d{10}")) {
            return BackendServer.fail("1", "手机号不符合规范");
        }
        boolean known = server.findUser(phone) != null;
        if ("7".equals(c.str("Type")) && !known) {
            return BackendServer.fail("1", "该手机号未注册");
        }
        server.sendSmsCode(phone);
        return BackendServer.ok("Isyx", known ? "1" : "0");
    }

    /** Mobile, JiaoYanMa; a new account needs LickClassId ("79,81"). */
    private JsonObject quickLogin(Call c) {
        String phone = c.str("Mobile");
        String code = server.lastSmsCode(phone);
        if (code == null || !code.equals(c.str("JiaoYanMa"))) {
            return BackendServer.fail("1", "验证码错误");
        }
        User u = server.findUser(phone);
        if (u == null) {
            String[] ids = c.str("LickClassId").split(",");
            u = server.userFor(phone);
            for (String id : ids) {
                if (isSubject(id.trim())) {
                    u.subjects.add(id.trim());
                }
            }
            if (u.subjects.isEmpty()) {
                server.removeUser(u);
                return BackendServer.fail("1", "请选择感兴趣课程");
            }
        }
        int count = loginCounts.merge(u, 1, Integer::sum);
        String authKey = server.login(u);
        return BackendServer.ok("ResultData", BackendServer.obj(
                "LoginCount", count,
                "AuthKey", authKey,
                "IsGetYouHuiQuan", "1",
                "UserGroupId", String.valueOf(u.userGroupId)));
    }

    private JsonObject cancelAccount(Call c) {
        User u = c.user();
        String code = server.lastSmsCode(u.phone);
        if (code == null || !code.equals(c.str("JiaoYanMa"))) {
            return BackendServer.obj("Result", "false", "errCode", "1", "errMsg", "验证码错误", "Message", "验证码错误");
        }
        server.removeUser(u);
        loginCounts.remove(u);
        return BackendServer.ok("Message", "账号已注销");
    }

    private boolean isSubject(String id) {
        for (JsonElement s : server.seed.getAsJsonArray("subjects")) {
            if (s.getAsJsonObject().get("SubjectId").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }
}

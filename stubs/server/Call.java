// Stand-in for the app's backend, for tests and the start command: one incoming APIService.aspx call.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/** The method, version, req object and (for multipart POSTs) the other text parts of one call. */
class Call {

    /** Thrown by {@link #user()} when UserAuthKey names no session; answered with errCode "100". */
    static class SessionInvalid extends RuntimeException {
        SessionInvalid() {
            super(null, null, false, false);
        }
    }

    final String method;
    final String v;
    final JsonObject req;
    /** All request fields: query and form parts (method, v, timestamp, req, UImg ...). */
    final Map<String, String> parts;
    private final User user;

    Call(String method, String v, JsonObject req, Map<String, String> parts, User user) {
        this.method = method;
        this.v = v;
        this.req = req;
        this.parts = parts;
        this.user = user;
    }

    /** The req value as text ("" when missing or null); numbers come back as their text. */
    String str(String key) {
        JsonElement e = req.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The logged-in user; a missing or wrong UserAuthKey ends the call with errCode "100". */
    User user() {
        if (user == null) {
            throw new SessionInvalid();
        }
        return user;
    }

    /** The logged-in user, or null when UserAuthKey is missing, empty or "null"; a wrong one is "100". */
    User userOrNull() {
        String key = str("UserAuthKey");
        if (user == null && !key.isEmpty() && !key.equals("null")) {
            throw new SessionInvalid();
        }
        return user;
    }
}

package com.zalronix.jinjishi.network;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The arguments of one call. encode gives the "req" query value: the JSON object text of the map
 * (numbers stay numbers, a JSONArray stays an array, null stays null).
 */
public class RequestParams {
    private final Map<String, Object> params = new LinkedHashMap<>();

    public void put(String key, Object value) {
        params.put(key, value);
    }

    public String encode(RequestParams requestParams) {
        return new JSONObject(requestParams.params).toString();
    }

    /**
     * The current time in milliseconds, sent as the timestamp query.
     */
    public String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }
}

package com.zalronix.jinjishi.network;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds the text parts of a multipart POST (method, v, timestamp, req, ...), for @PartMap.
 */
public class MultipartBuilder {
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    private final Map<String, RequestBody> parts = new LinkedHashMap<>();

    public static MultipartBuilder create() {
        return new MultipartBuilder();
    }

    public MultipartBuilder add(String name, String value) {
        parts.put(name, RequestBody.create(TEXT, value));
        return this;
    }

    public Map<String, RequestBody> build() {
        return parts;
    }
}

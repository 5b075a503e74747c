package com.zalronix.jinjishi.network;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client per base URL (Gson replies, RxJava 2 Observables). When the system property
 * jinjishi.server is set (e.g. "http://127.0.0.1:8080"), every base URL keeps only its path and goes
 * to that server: "https://api.example/api/" becomes "http://127.0.0.1:8080/api/".
 */
public class ApiClient2 {
    private static final String DEFAULT_BASE_URL = "https://api.example/api/";
    private static final Map<String, Retrofit> clients = new HashMap<>();

    public static synchronized Retrofit getInstance(String baseUrl) {
        String url = resolve(baseUrl);
        Retrofit retrofit = clients.get(url);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            clients.put(url, retrofit);
        }
        return retrofit;
    }

    public static ApiService getMainService() {
        return getInstance(DEFAULT_BASE_URL).create(ApiService.class);
    }

    public static ApiService2 getDefaultService() {
        return getInstance(DEFAULT_BASE_URL).create(ApiService2.class);
    }

    private static String resolve(String baseUrl) {
        String server = System.getProperty(AppConfig.SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return baseUrl;
        }
        return server + URI.create(baseUrl).getRawPath();
    }
}

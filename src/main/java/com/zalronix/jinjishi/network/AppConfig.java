package com.zalronix.jinjishi.network;

import java.net.URI;

/**
 * App-wide settings: the media host and scheme the players build lesson URLs from, the folder for
 * downloads, and a few flags. The system property jinjishi.server (e.g. "http://127.0.0.1:8080")
 * sends the media host, like every base URL of ApiClient2, to that server.
 */
public class AppConfig {
    public static final String SERVER_PROPERTY = "jinjishi.server";

    private static final String MEDIA_HOST = "media.example";
    private static final String MEDIA_SCHEME = "http";

    private static String filesDir;
    private static boolean loginState;
    private static boolean showLoading = true;
    private static boolean wifiOnlyDownload;

    /**
     * Host, with the port if there is one.
     */
    public static String getHost() {
        String server = System.getProperty(SERVER_PROPERTY);
        return server == null || server.isEmpty() ? MEDIA_HOST : URI.create(server).getRawAuthority();
    }

    public static String getScheme() {
        String server = System.getProperty(SERVER_PROPERTY);
        return server == null || server.isEmpty() ? MEDIA_SCHEME : URI.create(server).getScheme();
    }

    public static void setFilesDir(String dir) {
        filesDir = dir;
    }

    public static void setLoginState(boolean state) {
        loginState = state;
    }

    public static void setShowLoading(boolean show) {
        showLoading = show;
    }

    public static boolean isWifiOnlyDownload() {
        return wifiOnlyDownload;
    }
}

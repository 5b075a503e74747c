package com.zalronix.jinjishi.customview.share;

/**
 * One target of the share sheet: its title and its platform keyword (qq, qzone, wechat, wxcircle).
 */
public class ShareItem {
    private final String title;
    private final Platform platform;

    public ShareItem(String title, String keyword) {
        this.title = title;
        this.platform = new Platform(keyword);
    }

    public String getTitle() {
        return title;
    }

    public Platform getPlatform() {
        return platform;
    }

    public static class Platform {
        public final String mKeyword;

        Platform(String keyword) {
            mKeyword = keyword;
        }
    }
}

package com.zalronix.jinjishi.customview.share;

/**
 * A target of the share sheet was picked.
 */
public interface ShareListener {
    void onShareSelected(ShareItem item);
}

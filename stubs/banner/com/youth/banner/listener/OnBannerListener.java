// Stand-in for youth Banner 1.x (com.youth.banner, not served by Maven Central): only the members this app calls.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}

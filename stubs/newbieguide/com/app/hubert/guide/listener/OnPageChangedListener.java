// Stand-in for NewbieGuide (com.app.hubert.guide, not served by Maven Central): only the members this app calls.
package com.app.hubert.guide.listener;

public interface OnPageChangedListener {

    void onPageChanged(int page);
}

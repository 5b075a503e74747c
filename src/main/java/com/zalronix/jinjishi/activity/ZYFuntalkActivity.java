/*
 * Registers the screen through ZYApplicationLike.addActivity and shows a layout whose back button
 * finishes it.
 */
package com.zalronix.jinjishi.activity;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.golbal.ZYApplicationLike;

/** Customer service: a title bar with a back button. */
public class ZYFuntalkActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_funtalk;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        findViewById(R.id.top_title_back).setOnClickListener(v -> finish());
    }
}

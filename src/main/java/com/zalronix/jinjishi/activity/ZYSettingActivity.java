/*
 * Shows the settings screen, titled 设置; the back control finishes it, and the cancel-account row
 * starts ZYCancelAccountVerifycationActivity with no extras and no result expected.
 */
package com.zalronix.jinjishi.activity;

import android.content.Intent;
import android.widget.TextView;

import com.zalronix.jinjishi.R;

/** Settings: a title bar and the row that opens account cancelling. */
public class ZYSettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.top_title_content_tv)).setText("设置");
        findViewById(R.id.top_title_back).setOnClickListener(v -> finish());
        findViewById(R.id.tvCancelAccount).setOnClickListener(
                v -> startActivity(new Intent(this, ZYCancelAccountVerifycationActivity.class)));
    }
}

package com.zalronix.jinjishi.sign;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.activity.BaseActivity;
import com.zalronix.jinjishi.golbal.ZYApplicationLike;

/**
 * Invite friends. Nothing in the tree tells what the invite screen shows, so it is a title bar
 * with a back button.
 */
public class MyInvite extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_invite;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        findViewById(R.id.top_title_back).setOnClickListener(v -> finish());
    }
}

package com.zalronix.jinjishi.activity;

import android.os.Bundle;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.fragment.ZYMyCurriculumFragment;

/**
 * My courses: opened from course details (去学习), the My tab and the old course tab (with
 * key_directory_id). Below its title bar with back it hosts ZYMyCurriculumFragment (录播 / 直播),
 * which gets the screen's extras as its arguments.
 */
public class ZYMyCurriculumActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_curriculum;
    }

    @Override
    public void initData() {
        findViewById(R.id.top_title_back).setOnClickListener(v -> finish());
        if (getSupportFragmentManager().findFragmentById(R.id.my_curriculum_content) == null) {
            ZYMyCurriculumFragment fragment = new ZYMyCurriculumFragment();
            fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            getSupportFragmentManager().beginTransaction().add(R.id.my_curriculum_content, fragment).commit();
        }
    }
}

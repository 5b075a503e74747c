package com.zalronix.jinjishi.activity;

import com.zalronix.jinjishi.R;

/**
 * My courses: opened from course details (去学习) and the My tab. Its pages (ZYMyCurriculumFragment)
 * belong to the my-courses work; so far the screen is its title bar with back.
 */
public class ZYMyCurriculumActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_curriculum;
    }

    @Override
    public void initData() {
        findViewById(R.id.top_title_back).setOnClickListener(v -> finish());
    }
}

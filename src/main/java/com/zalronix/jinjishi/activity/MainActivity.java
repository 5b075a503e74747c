/*
 * Shows the main screen's four tab pages in one container and switches between them as the
 * RadioGroup's checked button changes. initData wires the listener and checks the first button,
 * which leads to showTab(0). showTab hides the page now on show, drops and rebuilds a page whose
 * "key" argument no longer equals the current subject id, and otherwise reuses the cached page.
 * The pages array and current are kept in step with the fragment manager by that one method.
 */
package com.zalronix.jinjishi.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.golbal.ZYApplicationLike;
import com.zalronix.jinjishi.fragment.CourseItemFragment;
import com.zalronix.jinjishi.fragment.MyFragment;
import com.zalronix.jinjishi.fragment.ZYStudyFragment;
import com.zalronix.jinjishi.fragment.ZYFreeClassFragment;
import com.zalronix.jinjishi.network.UserSession;

/**
 * The launcher: four bottom tabs, 学习 / 公开课 / 课程 / 我的. Each page is made on its first
 * show and kept (hidden, not destroyed) while another tab is shown; a page made for a subject
 * ("key") is made again when it is shown after the current subject has changed.
 */
public class MainActivity extends BaseActivity {

    /**
     * Page order: an index into this array is also the index into pages and the argument to
     * newPage.
     */
    private static final int[] TABS = {R.id.tab_study, R.id.tab_free_class, R.id.tab_course, R.id.tab_my};
    private final Fragment[] pages = new Fragment[TABS.length];
    /**
     * -1 means no page is shown yet, so the first showTab has nothing to hide.
     */
    private int current = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        RadioGroup tabs = findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener((group, checkedId) -> {
            // Maps the checked button id back to its tab index; an id not in TABS shows nothing.
            for (int i = 0; i < TABS.length; i++) {
                if (TABS[i] == checkedId) {
                    showTab(i);
                }
            }
        });
        // Checking the first button fires the listener when it was not already checked, so the
        // study page goes through the same showTab path as a user tap.
        tabs.check(TABS[0]);
    }

    private Fragment newPage(int index) {
        switch (index) {
            case 0:
                return new ZYStudyFragment();
            case 1:
                // Pages 1 and 2 are built from the current subject id, which showTab later
                // compares against the page's "key" argument.
                return ZYFreeClassFragment.newInstance(String.valueOf(UserSession.getSubjectId()));
            case 2:
                return CourseItemFragment.newInstance(String.valueOf(UserSession.getSubjectId()));
            case 3:
                return new MyFragment();
            default:
                return null;
        }
    }

    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0 && pages[current] != null) {
            transaction.hide(pages[current]);
        }
        // A page without arguments is never rebuilt. For example, a course page made with key "79"
        // when the subject is now 80 compares "80" to "79", so it is removed and made again.
        Bundle args = pages[index] == null ? null : pages[index].getArguments();
        if (args != null && !String.valueOf(UserSession.getSubjectId()).equals(args.getString("key"))) {
            transaction.remove(pages[index]);
            pages[index] = null;
        }
        if (pages[index] == null) {
            pages[index] = newPage(index);
            if (pages[index] != null) {
                transaction.add(R.id.main_content, pages[index], "tab" + index);
            }
        } else {
            transaction.show(pages[index]);
        }
        // commitAllowingStateLoss lets a tab switch go through even after the activity's state was
        // saved, but the change can be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
        current = index;
    }
}

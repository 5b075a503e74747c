/*
 * Checks the past-papers screen for subject 79. The tab layout fills with one tab per subject from
 * the backend, and the page for subject 79 lists its papers. Tapping a paper starts
 * ZYPaperDetailActivity with key_paper_type and a serialized PaperBean. The page helper finds that
 * page by its key_subject_id argument, polling until the pager has made it and given it a view.
 */
package com.zalronix.jinjishi.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.ZYPaperDetailActivity;
import com.zalronix.jinjishi.activity.ZYYearTopicActivity;
import com.zalronix.jinjishi.httpbean.PaperBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PastPapersTest {
    private TestBackend backend;

    @Before
    public void start() {
        backend = TestBackend.start();
        Bank.login(backend);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void tabsListPapersAndAPaperOpensItsDetail() throws Exception {
        ZYYearTopicActivity activity = Robolectric.buildActivity(ZYYearTopicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZYYearTopicActivity.class).putExtra("key_subject_id", 79)).setup().get();
        TabLayout tabs = activity.findViewById(R.id.year_topic_tablayout);
        // Tabs arrive only after the backend replies, so their count is polled; they come in the
        // order 经济基础知识, 工商管理.
        assertTrue(TestBackend.idleUntil(() -> tabs.getTabCount() == 2));
        assertEquals("经济基础知识 工商管理", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText());

        // The list is looked up inside the subject 79 page's own view, so it cannot come from the
        // other subject's page.
        RecyclerView list = page(activity, 79).getView().findViewById(R.id.subject_list_recyclerview);
        assertTrue(TestBackend.idleUntil(() -> Bank.count(list) == 2));
        assertEquals("2023年经济基础知识真题", Bank.text(Bank.row(list, 0), R.id.tvTitle));
        // The info line joins the question count, the minutes and the full score with ' · ': 共3道 ·
        // 60分钟 · 满分100.
        assertEquals("共3道 · 60分钟 · 满分100", Bank.text(Bank.row(list, 0), R.id.tvInfo));

        // Tapping the row itself, not a child button, starts the detail screen with type 3 and
        // paper 601.
        Bank.row(list, 0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZYPaperDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("key_paper_type", 0));
        assertEquals(601, ((PaperBean) detail.getSerializableExtra("key_paperbean")).getPaperId());
    }

    /** The page of this subject once the pager has made it. */
    private static Fragment page(ZYYearTopicActivity activity, int subjectId) throws InterruptedException {
        // A one-element array lets the polling lambda hand its match back, because captured locals
        // must be effectively final.
        Fragment[] found = new Fragment[1];
        assertTrue(TestBackend.idleUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Only fragments with a view are checked, and each of those must have arguments,
                // because getArguments() is dereferenced without a null check.
                if (f.getView() != null && f.getArguments().getInt("key_subject_id") == subjectId) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        }));
        return found[0];
    }
}

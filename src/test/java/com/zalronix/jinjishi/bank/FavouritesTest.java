/*
 * Robolectric tests of the favourites screen for subject 79. Questions are collected through Bank
 * against a fresh TestBackend, and the tests then check the screen's rows, the redo intent it
 * starts, the question screen that intent builds, and the per-paper listing chosen from the type
 * popup. Before each test the backend starts, ExitHelper is cleared and Bank logs in; after each
 * test the backend stops, so each test sees only what it set up. The open and pickPapers helpers
 * are shared by both tests, and pickPapers must run on a screen that open has just built.
 */
package com.zalronix.jinjishi.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.ZYDatiActivity;
import com.zalronix.jinjishi.activity.ZYTestCollectionActivity;
import com.zalronix.jinjishi.adapter.CollectionDetailAdapter;
import com.zalronix.jinjishi.manager.ExitHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    private TestBackend backend;

    @Before
    public void start() {
        // A new backend for every test; the login below is handed this instance, so the backend
        // must exist first.
        backend = TestBackend.start();
        ExitHelper.clear();
        Bank.login(backend);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void countsRedoAndPapersByType() throws Exception {
        Bank.collect(601, 70001, 3);
        Bank.collect(601, 70003, 3);
        Bank.collect(603, 70007, 3);                                        // 工商管理
        ZYTestCollectionActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.activity_collection_test_rv);
        // The list fills only after the backend replies, so it is polled. Three collects give four
        // rows, and row 1 is the 历年真题 entry, whose total is asserted as 2.
        assertTrue(TestBackend.idleUntil(() -> Bank.count(list) == 4));
        assertEquals("历年真题 共计2道", Bank.text(Bank.row(list, 1), R.id.tvTitle) + " " + Bank.text(Bank.row(list, 1), R.id.tvTotal));

        // Tapping tvDo on that entry starts the redo: key_subject_type 2 and key_redo 1.
        Bank.click(Bank.row(list, 1), R.id.tvDo);
        Intent redo = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, redo.getIntExtra("key_subject_type", 0));
        assertEquals(1, redo.getIntExtra("key_redo", 0));
        // The captured intent is fed to a real ZYDatiActivity, so the redo is checked through to
        // the question screen; 1/2 shows that it loaded two questions.
        ZYDatiActivity dati = Robolectric.buildActivity(ZYDatiActivity.class, redo).setup().get();
        assertTrue(TestBackend.idleUntil(() -> "1/2".equals(Bank.text(dati.getWindow().getDecorView(), R.id.dati_progress_textview))));

        // A second, freshly built screen is used for the per-paper view, so nothing from the redo
        // path carries over.
        ZYTestCollectionActivity byType = open();                          // a pick differing from the current type loads
        RecyclerView papers = pickPapers(byType);
        // Row 0 names the 2023 paper and counts the two questions collected from it.
        assertEquals("2023年经济基础知识真题 收藏2道", Bank.text(Bank.row(papers, 0), R.id.tvTitle) + " " + Bank.text(Bank.row(papers, 0), R.id.tvCount));
        TabLayout subjects = byType.findViewById(R.id.collection_tab_layout);
        assertEquals(View.VISIBLE, subjects.getVisibility());
        subjects.getTabAt(1).select();                                     // 工商管理
        // Selecting the second subject tab reloads the same list, which then holds only the one
        // paper from the third collect.
        assertTrue(TestBackend.idleUntil(() -> "2023年工商管理真题".equals(Bank.text(Bank.row(papers, 0), R.id.tvTitle))));
        assertEquals(1, Bank.count(papers));
    }

    @Test
    public void paperRowOpensOnlyItsCollectedQuestions() throws Exception {
        Bank.collect(601, 70001, 3);
        Bank.collect(601, 70003, 3);
        ZYTestCollectionActivity activity = open();
        Bank.row(pickPapers(activity), 0).performClick();
        ZYDatiActivity dati = Robolectric.buildActivity(ZYDatiActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        View root = dati.getWindow().getDecorView();
        assertTrue(TestBackend.idleUntil(() -> "1/2".equals(Bank.text(root, R.id.dati_progress_textview))));
        ViewPager pager = dati.findViewById(R.id.dati_viewpage);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        assertEquals("2/2", Bank.text(root, R.id.dati_progress_textview));
        assertEquals("A", Bank.text(pager.findViewWithTag("DatiPagerAdapter1"), R.id.dati_item_right_anwer_textview));  // 70003
    }

    /** Picks 历年真题 in the type popup and returns the list once it shows the one collected paper. */
    private static RecyclerView pickPapers(ZYTestCollectionActivity activity) throws Exception {
        // Tapping this layout shows the type popup, which Robolectric exposes as the latest popup
        // window; child 1 of its content view is the 历年真题 entry.
        Bank.click(activity.getWindow().getDecorView(), R.id.activity_collection_test_layout);
        ((ViewGroup) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1).performClick();
        RecyclerView papers = activity.findViewById(R.id.activity_collection_test_rv);
        // The wait also checks the adapter type, so it ends only once CollectionDetailAdapter is
        // in place and not on some earlier one-row list.
        assertTrue(TestBackend.idleUntil(() -> papers.getAdapter() instanceof CollectionDetailAdapter && Bank.count(papers) == 1));
        return papers;
    }

    private static ZYTestCollectionActivity open() {
        // Each call runs a new activity through its full lifecycle with key_subject_id 79.
        return Robolectric.buildActivity(ZYTestCollectionActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), ZYTestCollectionActivity.class).putExtra("key_subject_id", 79)).setup().get();
    }
}

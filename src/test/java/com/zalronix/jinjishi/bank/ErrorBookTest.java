/*
 * Tests the wrong-answer book screen for subject 79 against the local backend, after answers are
 * handed in through Bank. It covers the per-family counts and viewing wrong answers in the answer
 * screen, and the by-type record list with its subject tabs and edit-mode delete. It also covers
 * selections left over from a cancelled edit, and the toast for a family with none. setUp clears
 * ExitHelper and signs in a new session before each test.
 */
package com.zalronix.jinjishi.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.ZYDatiActivity;
import com.zalronix.jinjishi.activity.ZYErrorSubjectActivity;
import com.zalronix.jinjishi.adapter.ErrorSubjectAdapter;
import com.zalronix.jinjishi.manager.ExitHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ErrorBookTest {
    private TestBackend backend;

    @Before
    public void start() {
        backend = TestBackend.start();
        ExitHelper.clear();
        Bank.login(backend);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void wrongAnswersAreCountedAndViewedInTheAnswerScreen() throws Exception {
        // IsBaoCun 0 hands the paper in, and that hand-in is what records the wrong answers.
        Bank.upload(601, 0, 3, "70001=A", "70002=AB", "70003=B");         // 1 and 3 wrong
        ZYErrorSubjectActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.activity_error_subject_rv);
        // Four family rows appear even with no wrong answers, as the empty-family test also shows.
        assertTrue(TestBackend.idleUntil(() -> Bank.count(list) == 4));
        assertEquals("历年真题 共计2道", Bank.text(Bank.row(list, 1), R.id.tvTitle) + " " + Bank.text(Bank.row(list, 1), R.id.tvTotal));

        Bank.click(Bank.row(list, 1), R.id.tvSee);
        Intent view = shadowOf(activity).getNextStartedActivity();
        // The answer screen built from the started intent reaches progress 1/2, so both wrong
        // questions load.
        assertEquals(1, view.getIntExtra("key_subject_type", 0));
        assertEquals(3, view.getIntExtra("key_paper_type", 0));
        ZYDatiActivity dati = Robolectric.buildActivity(ZYDatiActivity.class, view).setup().get();
        assertTrue(TestBackend.idleUntil(() -> "1/2".equals(Bank.text(dati.getWindow().getDecorView(), R.id.dati_progress_textview))));
    }

    @Test
    public void recordsByTypeAndDeleteOfTheSelectedOnly() throws Exception {
        Bank.upload(601, 0, 3, "70001=A");
        Bank.upload(602, 0, 3, "70004=A", "70005=A");
        // Paper 603 belongs to a second subject, which gives the subject tabs a second entry.
        Bank.upload(603, 0, 3, "70007=A");                                  // 工商管理
        ZYErrorSubjectActivity activity = open();
        View root = activity.getWindow().getDecorView();
        Bank.click(root, R.id.activity_error_test_layout);
        // The type chooser is a popup window, and child 1 of its content is the past-paper entry.
        ViewGroup types = (ViewGroup) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        types.getChildAt(1).performClick();                                  // 历年真题
        RecyclerView list = activity.findViewById(R.id.activity_error_subject_rv);
        // Waiting on the adapter type as well as the count avoids matching the four-row family
        // list shown before.
        assertTrue(TestBackend.idleUntil(() -> list.getAdapter() instanceof ErrorSubjectAdapter && Bank.count(list) == 2));
        assertEquals("2022年经济基础知识真题 错题2道", Bank.text(Bank.row(list, 0), R.id.tvTitle) + " " + Bank.text(Bank.row(list, 0), R.id.tvCount));
        TabLayout subjects = activity.findViewById(R.id.collection_tab_layout);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_tab_layout_ll).getVisibility());
        assertEquals("工商管理", subjects.getTabAt(1).getText().toString());

        // The edit button turns on delete mode, and its label returns to 编辑 once the delete has
        // finished.
        Bank.click(root, R.id.top_title_right_delete);
        Bank.row(list, 0).performClick();
        assertEquals("(1)", Bank.text(root, R.id.tv_select_num));
        Bank.click(root, R.id.btn_delete);
        // Only the selected 2022 record is removed, leaving the 2023 one as the single row.
        assertTrue(TestBackend.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && Bank.count(list) == 1));
        assertEquals("2023年经济基础知识真题", Bank.text(Bank.row(list, 0), R.id.tvTitle));
        assertEquals("编辑", Bank.text(root, R.id.top_title_right_delete));

        subjects.getTabAt(1).select();
        assertTrue(TestBackend.idleUntil(() -> "2023年工商管理真题".equals(Bank.text(Bank.row(list, 0), R.id.tvTitle))));
        assertEquals(1, Bank.count(list));
    }

    @Test
    public void aCancelledSelectionIsNotCountedInTheNextList() throws Exception {
        Bank.upload(601, 0, 3, "70001=A");
        Bank.upload(603, 0, 3, "70007=A");                                  // 工商管理
        ZYErrorSubjectActivity activity = open();
        View root = activity.getWindow().getDecorView();
        Bank.click(root, R.id.activity_error_test_layout);
        ((ViewGroup) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1).performClick();
        RecyclerView list = activity.findViewById(R.id.activity_error_subject_rv);
        assertTrue(TestBackend.idleUntil(() -> list.getAdapter() instanceof ErrorSubjectAdapter && Bank.count(list) == 1));
        Bank.click(root, R.id.top_title_right_delete);
        Bank.row(list, 0).performClick();
        // A second press of the edit button cancels, leaving the earlier selection behind.
        Bank.click(root, R.id.top_title_right_delete);                      // 取消

        ((TabLayout) activity.findViewById(R.id.collection_tab_layout)).getTabAt(1).select();
        assertTrue(TestBackend.idleUntil(() -> "2023年工商管理真题".equals(Bank.text(Bank.row(list, 0), R.id.tvTitle))));
        Bank.click(root, R.id.top_title_right_delete);
        Bank.row(list, 0).performClick();
        // Two clicks select and then deselect the row, so nothing is chosen and delete keeps the
        // record.
        Bank.row(list, 0).performClick();
        assertEquals("(0)", Bank.text(root, R.id.tv_select_num));
        Bank.click(root, R.id.btn_delete);
        assertEquals(1, Bank.count(list));
    }

    @Test
    public void anEmptyFamilyOnlySaysSo() throws Exception {
        ZYErrorSubjectActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.activity_error_subject_rv);
        assertTrue(TestBackend.idleUntil(() -> Bank.count(list) == 4));
        // With no wrong answers, the do-questions button only shows a toast and starts no screen.
        Bank.click(Bank.row(list, 0), R.id.tvDo);
        assertEquals("你还没有错题题目", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static ZYErrorSubjectActivity open() {
        return Robolectric.buildActivity(ZYErrorSubjectActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ZYErrorSubjectActivity.class).putExtra("key_subject_id", 79)).setup().get();
    }
}

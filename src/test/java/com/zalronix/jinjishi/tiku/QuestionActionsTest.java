/*
 * Runs the answer screen's per-question actions after a fresh backend and login. Each test opens
 * paper 501 through the Dati helpers and waits on a toast or a view's state, since replies arrive
 * asynchronously. The favourite test opens the screen a second time, because its selected state
 * there comes from the loaded question. The error-book test first hands in a wrong answer, so the
 * book has an entry to redo.
 */
package com.zalronix.jinjishi.tiku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.ZYDatiActivity;
import com.zalronix.jinjishi.activity.ZYErrorSubjectActivity;
import com.zalronix.jinjishi.manager.ExitHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The answer screen's question actions: favourite, faulty-question flag, instant check, share. */
@RunWith(RobolectricTestRunner.class)
public class QuestionActionsTest {
    private TestBackend backend;

    @Before
    public void start() {
        backend = TestBackend.start();
        ExitHelper.clear();
        Dati.login(backend);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void favouriteFromTheMenuBothWaysFollowsShouCangId() throws Exception {
        View collect = collectButton(Dati.open(Dati.chapterPractice(Dati.PAPER)).get());
        // A fresh session starts with no favourite on the first question, so the row is
        // unselected.
        assertFalse(collect.isSelected());
        collect.performClick();
        // The toast is what marks the reply, and the selected state is only checked after it.
        assertTrue(TestBackend.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(collect.isSelected());

        ExitHelper.clear();                                                  // a fresh load carries the ShouCangId
        View reloaded = collectButton(Dati.open(Dati.chapterPractice(Dati.PAPER)).get());
        assertTrue(reloaded.isSelected());
        reloaded.performClick();
        assertTrue(TestBackend.idleUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(reloaded.isSelected());
    }

    @Test
    public void redFlagReportsTheQuestion() throws Exception {
        ZYDatiActivity dati = Dati.open(Dati.chapterPractice(Dati.PAPER)).get();
        // Flags the first page's question.
        Dati.click(Dati.page(dati, 0), R.id.tvError);
        assertTrue(TestBackend.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void errorBookRedoChecksAnAnswerAtOnce() throws Exception {
        // "A" is wrong for question 60001, whose answer is B.
        Dati.handIn(Dati.PAPER, "60001=A");
        ZYErrorSubjectActivity book = Robolectric.buildActivity(ZYErrorSubjectActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), ZYErrorSubjectActivity.class).putExtra("key_subject_id", 79)).setup().get();
        RecyclerView rows = book.findViewById(R.id.activity_error_subject_rv);
        // The wait needs an adapter and exactly four rows. Row 0 is the chapter-practice entry
        // tapped next.
        assertTrue(TestBackend.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4));
        Dati.click(Dati.row(rows, 0), R.id.tvDo);                            // 章节练习: 重做

        ZYDatiActivity redo = Dati.open(shadowOf(book).getNextStartedActivity()).get();
        View page = Dati.page(redo, 0);
        // The answer block stays hidden until an option is chosen. Tapping option 1 (B) must show
        // it straight away, with B as the right answer.
        assertEquals(View.GONE, page.findViewById(R.id.dati_item_anwer_layout).getVisibility());
        Dati.tapOption(page, 1);
        assertTrue(TestBackend.idleUntil(() -> page.findViewById(R.id.dati_item_anwer_layout).getVisibility() == View.VISIBLE));
        assertEquals("B", Dati.text(page, R.id.dati_item_right_anwer_textview));
    }

    @Test
    public void shareHandsTheQuestionLinkToTheSystemSheet() throws Exception {
        ZYDatiActivity dati = Dati.open(Dati.chapterPractice(Dati.PAPER)).get();
        Dati.click(dati.getWindow().getDecorView(), R.id.dati_share_view);
        // Takes the sheet's root from the dialog's content frame. Its first child is the first
        // share target.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        sheet.getChildAt(0).performClick();
        Intent chooser = shadowOf(dati).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // ACTION_CHOOSER carries the actual send intent in EXTRA_INTENT, and the text there must
        // end with the link for question 60001, the first question.
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.endsWith("https://www.example.com/share/question?Sid=60001&Type=1"));
    }

    /** Opens the answer screen's menu; its favourite row. */
    private static View collectButton(ZYDatiActivity dati) {
        Dati.click(dati.getWindow().getDecorView(), R.id.ivMenu);
        // The menu is a PopupWindow, so it is found through the application's shadow as the latest
        // one shown.
        return shadowOf(dati.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rlCollect);
    }
}

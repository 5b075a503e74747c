package com.zalronix.jinjishi.tiku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.ZYDatiActivity;
import com.zalronix.jinjishi.api.ChapterPaperRequest;
import com.zalronix.jinjishi.api.UnfinishedWorkApi;
import com.zalronix.jinjishi.httpbean.ZYKaoDianPaperBean;
import com.zalronix.jinjishi.httpbean.ZYWeiWanChengBean;
import com.zalronix.jinjishi.manager.ExitHelper;
import com.zalronix.jinjishi.manager.PaperCache;
import com.zalronix.jinjishi.network.ResultCallback;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The two jobs that start on the subject page (its chapter rows and its unfinished-paper card).
 * The page is not in the build yet, so these make the page's own calls (ChapterPaperRequest,
 * UnfinishedWorkApi) and open the answer screen with the extras the page sends.
 */
@RunWith(RobolectricTestRunner.class)
public class ChapterPaperTest {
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
    public void chapterTapOpensItsPaper() throws Exception {
        Object[] reply = new Object[1];
        new ChapterPaperRequest().getChapterPaper(69, "79", "7901", "", 0, callback(reply));
        assertTrue(TestBackend.idleUntil(() -> reply[0] != null));
        int paperId = Integer.parseInt(((ZYKaoDianPaperBean) reply[0]).getData().getPaperId());

        ZYDatiActivity activity = Dati.open(Dati.chapterPractice(paperId)).get();
        assertEquals(Dati.PAPER, paperId);
        assertEquals("1/7", Dati.text(activity, R.id.dati_progress_textview));
        assertEquals(6, PaperCache.getInstance().getPaper().getQuestions().size());
    }

    @Test
    public void savedPaperResumesAtItsQuestionAndTime() throws Exception {
        ZYDatiActivity activity = Dati.open(Dati.chapterPractice(Dati.PAPER)).get();
        Dati.tapOption(Dati.page(activity, 0), 1);
        Dati.tapOption(Dati.page(activity, 1), 0);
        Dati.click(Dati.page(activity, 1), R.id.dati_item_choice_submit_single);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
        activity.onBackPressed();
        Dati.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvDialogNegative);
        assertTrue(TestBackend.idleUntil(activity::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        Object[] reply = new Object[1];
        new UnfinishedWorkApi().loadUnfinishedWork(69, callback(reply));
        assertTrue(TestBackend.idleUntil(() -> reply[0] != null));
        ZYWeiWanChengBean.DataBean card = ((ZYWeiWanChengBean) reply[0]).getData().get(0);
        Intent resume = Dati.chapterPractice(card.getPaperId()).putExtra("key_paper_type", card.getZuoTiMoShi())
                .putExtra("key_kaoshi_moshi", card.getZuoTiMoShi()).putExtra("key_lanmuid", card.getLanMuId())
                .putExtra("key_yizuoshiti", card.getYiZuoTiMuShu()).putExtra("key_spendtime", card.getShengYuShiJian())
                .putExtra("key_weiwancehng", 1);
        ZYDatiActivity resumed = Dati.open(resume).get();
        assertEquals(2, Dati.current(resumed));
        assertEquals("00:05", Dati.text(resumed, R.id.dati_time_textview));
        assertEquals("A", PaperCache.getInstance().getPaper().getQuestions().get(1).getLastAnswer());
    }

    private static <T> ResultCallback<T> callback(Object[] reply) {
        return new ResultCallback<T>() {
            @Override
            public void onSuccess(T bean) {
                reply[0] = bean;
            }

            @Override
            public void onFailure(String msg) {
                reply[0] = msg;
            }

            @Override
            public Object getTarget() {
                return null;
            }
        };
    }
}

/*
 * Checks the feedback screen. An empty submission is refused locally, while a filled-in one
 * reaches the local backend and closes the screen.
 */
package com.zalronix.jinjishi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StudyHandlers;

@RunWith(RobolectricTestRunner.class)
public class ZYFeedBackActivityTest {
    private TestBackend backend;

    @Before
    public void startBackend() {
        backend = TestBackend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void feedbackIsSentThenTheScreenCloses() throws Exception {
        ZYFeedBackActivity screen = Robolectric.buildActivity(ZYFeedBackActivity.class).setup().get();
        screen.findViewById(R.id.feedback_submit).performClick();
        // The empty check runs before any request, so the toast can be read without idling.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.feedback_content)).setText("希望多出些真题");
        screen.findViewById(R.id.feedback_submit).performClick();
        // The screen finishes only after the server replies, so the test waits for that.
        assertTrue(TestBackend.idleUntil(screen::isFinishing));
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // StudyHandlers keeps what the server received, so the first stored feedback must be
        // exactly the typed text.
        assertEquals("希望多出些真题", StudyHandlers.of(backend.server()).feedback().get(0));
    }
}

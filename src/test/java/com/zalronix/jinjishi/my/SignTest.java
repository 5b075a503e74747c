/*
 * Drives the daily sign-in flow against the test backend. The tab first shows the not-signed
 * marker, and tapping it opens MySign, whose button signs in. The test then cycles the tab through
 * pause and resume and checks that only the signed marker is left. startBackend logs in before any
 * tab exists. Each test must assign tab, because stopBackend closes it before it stops the
 * backend.
 */
package com.zalronix.jinjishi.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.sign.MySign;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignTest {
    private TestBackend backend;
    private MyTab tab;

    @Before
    public void startBackend() {
        backend = TestBackend.start();
        MyTab.logIn(backend);
    }

    @After
    public void stopBackend() {
        tab.close();
        backend.stop();
    }

    @Test
    public void signingInOnceADayShowsOnTheTab() throws Exception {
        tab = MyTab.open();
        assertTrue(TestBackend.idleUntil(() -> tab.shown(R.id.tv_sign_undone)));
        // The intent comes from tapping the tab's marker, so the test builds exactly the screen
        // the tab starts.
        MySign sign = Robolectric.buildActivity(MySign.class, tab.tap(R.id.tv_sign_undone)).setup().get();
        TextView state = sign.findViewById(R.id.tvSignState);
        assertTrue(TestBackend.idleUntil(() -> "今日未签到".equals(state.getText().toString())));

        sign.findViewById(R.id.btnSignIn).performClick();
        assertTrue(TestBackend.idleUntil(() -> "今日已签到".equals(state.getText().toString())));
        assertEquals("签到成功，累计签到1天", ShadowToast.getTextOfLatestToast());
        // After a success the button must stay disabled, so the same day cannot be signed twice
        // from this screen.
        assertFalse(sign.findViewById(R.id.btnSignIn).isEnabled());

        // The final wait depends on this pause and resume cycle. It checks both markers, so a tab
        // that still showed the not-signed marker beside the signed one would fail.
        tab.controller.pause().resume();
        assertTrue(TestBackend.idleUntil(() -> tab.shown(R.id.tv_sign_done) && !tab.shown(R.id.tv_sign_undone)));
    }
}

/*
 * Checks the study report screen. After one upload of two answers, the WebView's last loaded URL
 * is fetched directly and its text is checked against those answers. The page's JavaScript bridge
 * is then called from a background thread, and the main looper is drained so the share dialog can
 * appear.
 */
package com.zalronix.jinjishi.bank;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.ZYStudyReportActivity;
import com.zalronix.jinjishi.customview.share.ShareDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StudyReportTest {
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
    public void theReportPageOfTheUserIsShownAndItsShareCallOpensTheShareDialog() throws Exception {
        // Two answers are uploaded; the page must report 2 answered, 1 correct, 50% accuracy and 1
        // wrong question.
        Bank.upload(601, 0, 3, "70001=B", "70002=A");
        ZYStudyReportActivity activity = Robolectric.buildActivity(ZYStudyReportActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        // The URL is set only after the backend answers, so it is polled.
        assertTrue(TestBackend.idleUntil(() -> shadowOf(webView).getLastLoadedUrl() != null));
        String page;
        // Robolectric's WebView renders nothing, so the page text is read by opening the URL
        // itself.
        try (InputStream in = new URL(shadowOf(webView).getLastLoadedUrl()).openStream()) {
            // The \A delimiter makes the Scanner return the whole stream as one token.
            page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        assertTrue(page, page.contains("作答 2 题，答对 1 题，正确率 50%") && page.contains("错题 1 道"));

        ZYStudyReportActivity.JsBridge bridge = (ZYStudyReportActivity.JsBridge) shadowOf(webView).getJavascriptInterface("android");
        Thread script = new Thread(bridge::callFunction);                  // page script calls in on a WebView thread
        script.start();
        script.join();
        // Anything the bridge posted to the main looper runs only when the looper is idled here,
        // after the thread has been joined.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
    }
}

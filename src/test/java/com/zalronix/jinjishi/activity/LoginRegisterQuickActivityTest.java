/*
 * Drives the phone-and-SMS login screen against the local backend. One test takes a new user
 * through the code request, the subject pick and the login, then checks what is stored and which
 * screen opens next. The other tests check each refusal toast that input validation or the server
 * produces. setUp builds a new login activity and backend for every test, and the helpers at the
 * bottom act on that instance.
 */
package com.zalronix.jinjishi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.flycotablayout.utils.SlidingTabLayout;
import com.zalronix.jinjishi.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginRegisterQuickActivityTest {
    /**
     * The backend keeps the last SMS code per phone number, so every test reads its code back
     * through this one number.
     */
    private static final String PHONE = "13800000001";
    private TestBackend backend;
    private LoginRegisterQuickActivity activity;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        activity = Robolectric.buildActivity(LoginRegisterQuickActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void newUserPicksASubjectThenLogsInWithTheSmsCode() throws Exception {
        // The main activity is built before the login and kept alive, so the later change of its
        // pager from all subjects to the two picked ones happens without recreating it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager subjects = main.get().findViewById(R.id.vpMs);
        assertTrue(TestBackend.idleUntil(() -> subjects.getAdapter().getCount() == 7));   // logged out: all subjects
        type(R.id.editLoginPhone, PHONE);
        click(R.id.tvLoginVerifyCode);
        View likeRow = activity.findViewById(R.id.tvLikeTitle);
        // The interest row turning visible marks that the code request was answered, so the toast
        // is read only after that.
        assertTrue(TestBackend.idleUntil(() -> likeRow.getVisibility() == View.VISIBLE));
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());

        click(R.id.tvLikeTitle);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassSelectActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(pick.getBooleanExtra("isRegister", false));
        // Plays back what the subject picker would return: code 1000 with ids 80 and 83, which the
        // pager check below expects as two titles.
        shadowOf(activity).receiveResult(pick, 1000, new Intent().putExtra("mIDS", "80,83"));

        type(R.id.editLoginCode, backend.server().lastSmsCode(PHONE));
        click(R.id.check_box);
        click(R.id.btnLoginSure);
        // Finishing marks a successful login, so the stored values are checked only after it.
        assertTrue(TestBackend.idleUntil(activity::isFinishing));

        assertFalse(((String) SpUtils.get(activity, "AuthKey", "")).isEmpty());
        assertFalse(((String) SpUtils.get(activity, "UserGroupId", "")).isEmpty());
        assertEquals(1, SpUtils.get(activity, "LoginCount", 0));
        assertEquals(PHONE, activity.getSharedPreferences("PHONE", Context.MODE_PRIVATE).getString("phoneNumber", ""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZYPersonalDataActivity.class.getName(), next.getComponent().getClassName());
        // The 学习 tab follows the login: the picked subjects only.
        assertTrue(TestBackend.idleUntil(() -> subjects.getAdapter().getCount() == 2));
        SlidingTabLayout titles = main.get().findViewById(R.id.tabLayout);
        assertEquals("金融 财政税收", titles.getTitleView(0).getText() + " " + titles.getTitleView(1).getText());
        // Running pause, stop and destroy keeps the main activity from outliving the test.
        main.pause().stop().destroy();
    }

    @Test
    public void browseFirstAndTheAgreementLinks() {
        click(R.id.tvLoginTitle);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        TextView agreement = activity.findViewById(R.id.tv_agreement);
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        // The agreement text holds several clickable spans, and index 1 opens the privacy page in
        // the web view screen.
        links[1].onClick(agreement);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZYWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("隐私政策", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").endsWith("/agreement/privacy.html"));
    }

    @Test
    public void emptyPhoneIsRefused() {
        click(R.id.tvLoginVerifyCode);
        assertEquals("手机号必填", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void invalidPhoneIsRefused() {
        // Eleven digits starting with 2 fail the format check, which is a different refusal from
        // the empty case.
        type(R.id.editLoginPhone, "23800000001");
        click(R.id.tvLoginVerifyCode);
        assertEquals("手机号不符合规范", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void untickedAgreementIsRefused() {
        type(R.id.editLoginPhone, PHONE);
        type(R.id.editLoginCode, "123456");
        click(R.id.btnLoginSure);
        assertEquals("请勾选相关协议", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingCodeIsRefused() {
        type(R.id.editLoginPhone, PHONE);
        click(R.id.check_box);
        click(R.id.btnLoginSure);
        assertEquals("验证码必填", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newUserWithoutASubjectIsRefused() throws Exception {
        sendCode();
        type(R.id.editLoginCode, backend.server().lastSmsCode(PHONE));
        click(R.id.check_box);
        click(R.id.btnLoginSure);
        assertEquals("请选择感兴趣课程", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongCodeShowsTheServerMessage() throws Exception {
        // Creating the session first makes this an existing user, so the login gets past the
        // subject-pick refusal and reaches the server's code check.
        backend.server().createSession(PHONE);
        sendCode();
        // Picks a code that cannot match the one sent, whichever of the two values it is.
        String wrong = backend.server().lastSmsCode(PHONE).equals("000000") ? "111111" : "000000";
        type(R.id.editLoginCode, wrong);
        click(R.id.check_box);
        click(R.id.btnLoginSure);
        assertTrue(TestBackend.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());
    }

    private void sendCode() throws Exception {
        type(R.id.editLoginPhone, PHONE);
        click(R.id.tvLoginVerifyCode);
        assertTrue(TestBackend.idleUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling after each click runs anything the click posted, so toasts can be asserted at
        // once.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Tests account cancellation by SMS code against the local backend. setUp prepares a signed-in
 * session and a stored phone number so the screen can request a code. The tests cover the settings
 * row that opens the screen, the right code, a wrong code followed by a retry, and an empty code.
 * One test then follows the main activity's my tab once the account is gone.
 */
package com.zalronix.jinjishi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZYCancelAccountVerifycationActivityTest {
    private static final String PHONE = "13800000003";
    private TestBackend backend;
    private ZYCancelAccountVerifycationActivity activity;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        String[] session = backend.server().createSession(PHONE);
        Context context = RuntimeEnvironment.getApplication();
        SpUtils.put(context, "AuthKey", session[0]);
        SpUtils.put(context, "UserGroupId", session[1]);
        // commit rather than apply, so the number is written before any activity is built.
        context.getSharedPreferences("PHONE", Context.MODE_PRIVATE).edit().putString("phoneNumber", PHONE).commit();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void settingsRowOpensCancelling() {
        ZYSettingActivity settings = Robolectric.buildActivity(ZYSettingActivity.class).setup().get();
        settings.findViewById(R.id.tvCancelAccount).performClick();
        assertEquals(ZYCancelAccountVerifycationActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rightCodeCancelsTheAccountAndEndsItsSession() throws Exception {
        open();
        // sendCode returns the code the backend recorded for this number, so confirming it takes
        // the right-code path.
        confirm(sendCode());
        assertTrue(TestBackend.idleUntil(activity::isFinishing));
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());

        // The 我的 tab meets the ended session: the app logs out, and its rows ask to log in.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tab_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The my tab's fragment is tagged tab3 and is looked up only after idling, once the tab
        // click has added it.
        View tab = main.get().getSupportFragmentManager().findFragmentByTag("tab3").getView();
        // The server no longer knows the session. The re-login toast, the false isLogin and the
        // visible not-logged-in row together show the app dropped it.
        assertTrue(TestBackend.idleUntil(() -> "请重新登录".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(UserSession.isLogin());
        assertTrue(tab.findViewById(R.id.tvNoLogin).isShown());
        // With no session, a row on the tab leads to the login screen instead of its own page.
        tab.findViewById(R.id.tvMyClass).performClick();
        assertEquals(LoginRegisterQuickActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        main.pause().stop().destroy();
    }

    @Test
    public void wrongCodeKeepsTheScreenForARetry() throws Exception {
        open();
        String code = sendCode();
        // The wrong value is chosen to differ from the sent code, which is kept for the retry
        // below.
        confirm(code.equals("000000") ? "111111" : "000000");
        assertTrue(TestBackend.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());
        // A retry on the same screen with the sent code succeeds, so the refusal left the screen
        // usable.
        confirm(code);
        assertTrue(TestBackend.idleUntil(activity::isFinishing));
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyCodeIsRefused() {
        open();
        // The empty code is refused before any request, so the toast is there without waiting.
        confirm("");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    }

    private void open() {
        activity = Robolectric.buildActivity(ZYCancelAccountVerifycationActivity.class).setup().get();
    }

    private String sendCode() throws Exception {
        click(R.id.tvGetSms);
        assertTrue(TestBackend.idleUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast())));
        return backend.server().lastSmsCode(PHONE);
    }

    private void confirm(String code) {
        ((EditText) activity.findViewById(R.id.ed_sms)).setText(code);
        click(R.id.tv_confire);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

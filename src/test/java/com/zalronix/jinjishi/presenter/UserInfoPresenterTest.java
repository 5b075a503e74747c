/*
 * Checks that a stored login the server rejects reaches the view through onSessionError, and not
 * through showError or showUserInfo. The login goes into SpUtils before the presenter is built and
 * loadUserInfo is called. The wait ends when any of the three recorded fields is set, and the
 * asserts then pin down which callback fired.
 */
package com.zalronix.jinjishi.presenter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.contract.UserInfoPageContract;
import com.zalronix.jinjishi.httpbean.ZYGetUserInfo;
import com.zalronix.jinjishi.httpbean.ZYMessageList;
import com.zalronix.jinjishi.utils.SpUtils;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserInfoPresenterTest {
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
    public void unknownAuthKeyReachesSessionError() throws Exception {
        // A stored login whose AuthKey the server does not know: it answers Result "false",
        // errCode "100".
        Context context = RuntimeEnvironment.getApplication();
        // The stored login is in place before loadUserInfo runs. The AuthKey the server does not
        // know is what should turn the reply into a session error.
        SpUtils.put(context, "AuthKey", "no-such-session");
        SpUtils.put(context, "UserGroupId", "1001");
        RecordingView view = new RecordingView();

        new UserInfoPresenter(view).loadUserInfo();

        // The test waits on all three fields, not just sessionError. A wrong callback then ends
        // the wait at once and fails on the asserts below, instead of running into the time limit.
        assertTrue("no reply within 10 s", TestBackend.idleUntil(
                () -> view.sessionError != null || view.error != null || view.user != null));
        assertNotNull(view.sessionError);
        assertNull(view.error);
        assertNull(view.user);
    }

    /**
     * Keeps the last value each callback received, and null means that callback never fired. The
     * message-list callback is left empty because nothing here depends on it.
     */
    private static class RecordingView implements UserInfoPageContract.UserInfoView {
        String sessionError;
        String error;
        ZYGetUserInfo user;

        @Override
        public void onSessionError(String msg) {
            sessionError = msg;
        }

        @Override
        public void showError(String msg) {
            error = msg;
        }

        @Override
        public void showUserInfo(ZYGetUserInfo user) {
            this.user = user;
        }

        @Override
        public void onMessageListResult(List<ZYMessageList.DataBean> list) {
        }
    }
}

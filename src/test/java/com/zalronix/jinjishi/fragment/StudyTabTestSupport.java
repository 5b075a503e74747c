package com.zalronix.jinjishi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.MainActivity;
import com.zalronix.jinjishi.api.ClassSelectApi;
import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.network.BeanCallback;
import com.zalronix.jinjishi.utils.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** MainActivity opened on its 学习 tab, and the session a test logs in with. */
public final class StudyTabTestSupport {
    static final String PHONE = "13800000006";

    private StudyTabTestSupport() {
    }

    /**
     * Stores the session of a server login, as the login screen does, and saves the user's picked
     * subjects ("79,81"; "" for none), as the subject pick screen does.
     */
    public static void logIn(TestBackend backend, String subjectIds) throws InterruptedException {
        String[] session = backend.server().createSession(PHONE);
        Context app = RuntimeEnvironment.getApplication();
        SpUtils.put(app, "AuthKey", session[0]);
        SpUtils.put(app, "UserGroupId", session[1]);
        if (!subjectIds.isEmpty()) {
            pick(subjectIds);
        }
    }

    static void pick(String subjectIds) throws InterruptedException {
        EmptyBean[] reply = new EmptyBean[1];
        new ClassSelectApi().selectClass(new BeanCallback<EmptyBean>(null) {
            @Override
            public void onSuccess(EmptyBean bean) {
                reply[0] = bean;
            }
        }, subjectIds, "");
        assertTrue(TestBackend.idleUntil(() -> reply[0] != null));
        assertEquals("true", reply[0].getResult());
    }

    static MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static Fragment studyTab(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("tab0");
    }

    /** The subject page of this subject id, once the tab has made it. */
    public static Fragment subjectPage(MainActivity activity, int subjectId) throws InterruptedException {
        Fragment tab = studyTab(activity);
        ViewPager pager = tab.getView().findViewById(R.id.vpMs);
        assertTrue(TestBackend.idleUntil(() -> pager.getAdapter().getCount() > 0 && find(tab, subjectId) != null));
        return find(tab, subjectId);
    }

    private static Fragment find(Fragment tab, int subjectId) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f.getView() != null && f.getArguments().getInt("key") == subjectId) {
                return f;
            }
        }
        return null;
    }
}

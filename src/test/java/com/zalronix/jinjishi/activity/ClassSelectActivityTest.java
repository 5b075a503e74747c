/*
 * Exercises the subject picker against the local backend in two modes. Signed in from the study
 * tab, a saved pick is stored on the server and shown as chosen when the screen reopens. During
 * registration, the picked ids go back to the caller in the result intent. Each test gets its own
 * backend from the before and after hooks.
 */
package com.zalronix.jinjishi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.network.AppConstants;
import com.zalronix.jinjishi.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ClassSelectActivityTest {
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
    public void studyTabPickIsSavedOnTheServer() throws Exception {
        // createSession returns the auth key first and the user group id second, and storing both
        // makes the screen's requests run as that user.
        String[] session = backend.server().createSession("13800000002");
        SpUtils.put(RuntimeEnvironment.getApplication(), "AuthKey", session[0]);
        SpUtils.put(RuntimeEnvironment.getApplication(), "UserGroupId", session[1]);
        ClassSelectActivity activity = open(new Intent().putExtra(AppConstants.CLASS_TYPE, true));
        pickFirstAndSave(activity);
        assertTrue(TestBackend.idleUntil(activity::isFinishing));
        // A successful save sets result code 1000, the same code the login test feeds back when it
        // plays the picker's result.
        assertEquals(1000, shadowOf(activity).getResultCode());

        ClassSelectActivity again = open(new Intent().putExtra(AppConstants.CLASS_TYPE, true));
        RecyclerView chosen = again.findViewById(R.id.rvSelected);
        assertTrue(TestBackend.idleUntil(() -> chosen.getAdapter().getItemCount() == 1));
    }

    @Test
    public void registerPickReturnsTheIds() throws Exception {
        ClassSelectActivity activity = open(new Intent().putExtra("isRegister", true));
        pickFirstAndSave(activity);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(1000, shadow.getResultCode());
        // Signed out, the first offered subject is 79, so the returned id list holds only that id.
        assertEquals("79", shadow.getResultIntent().getStringExtra("mIDS"));
    }

    private ClassSelectActivity open(Intent intent) throws Exception {
        intent.setClassName("com.zalronix.jinjishi", ClassSelectActivity.class.getName());
        ClassSelectActivity activity = Robolectric.buildActivity(ClassSelectActivity.class, intent).setup().get();
        RecyclerView offered = activity.findViewById(R.id.rvUnSelected);
        // Waits for the offered list to be filled from the server, because clicking before then
        // would find no row.
        assertTrue(TestBackend.idleUntil(() -> offered.getChildCount() > 0));
        return activity;
    }

    private void pickFirstAndSave(ClassSelectActivity activity) {
        RecyclerView offered = activity.findViewById(R.id.rvUnSelected);
        offered.getChildAt(0).performClick();
        activity.findViewById(R.id.tvClassSave).performClick();
        // Idling runs what the two clicks posted, so the register test can read the result right
        // away.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

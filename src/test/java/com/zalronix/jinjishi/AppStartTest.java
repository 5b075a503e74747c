/*
 * Checks that starting the main activity under Robolectric goes through the manifest's application
 * class, registers the activity in the application's activity list, and shows a four-button tab
 * bar with the study tab checked.
 */
package com.zalronix.jinjishi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioGroup;

import com.zalronix.jinjishi.activity.MainActivity;
import com.zalronix.jinjishi.golbal.ZYApplication;
import com.zalronix.jinjishi.golbal.ZYApplicationLike;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsThroughTinkerIntoTheTabs() {
        // setup() runs create, start and resume, so the layout and its default tab are in place
        // before the asserts.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof ZYApplication);
        assertTrue(ZYApplicationLike.getInstance().getActivities().contains(activity));
        RadioGroup tabs = activity.findViewById(R.id.main_tabs);
        assertEquals(4, tabs.getChildCount());
        assertEquals(R.id.tab_study, tabs.getCheckedRadioButtonId());
    }
}

package com.zalronix.jinjishi.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.MainActivity;
import com.zalronix.jinjishi.activity.ZYPlayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FreeClassTabTest {
    private TestBackend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        Lessons.loginOnWifi(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void openCourseTabListsTrialLessonsAndATapOpensThePlayer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_free_class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = Lessons.list(main, R.id.rvClass);
        assertTrue("no trial lessons", TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 3));
        TextView title = Lessons.row(list, 1).findViewById(R.id.tvClassTitle);
        assertEquals("经济基础 试听 第2讲 需求与供给", title.getText().toString());
        assertEquals("30:00", ((TextView) Lessons.row(list, 1).findViewById(R.id.tvTime)).getText().toString());

        Lessons.row(list, 1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ZYPlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("-1", next.getStringExtra("classTypeId"));
        assertEquals("79", next.getStringExtra("subjectID"));
        assertEquals("经济基础 试听 第2讲 需求与供给", next.getStringExtra("subj"));
    }
}

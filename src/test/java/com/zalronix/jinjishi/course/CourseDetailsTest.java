/*
 * Tests the course details screen against a fresh TestBackend. The first test checks that a paid
 * package shows its price, an empty buyer count, the buy label and two pager pages whose image
 * rows receive their pictures. The second checks that intent extras claiming ownership or a zero
 * price do not change what is shown. The third checks that a free package signs up through two
 * dialogs and then opens the curriculum screen. Shop.details builds the screen either from a
 * package id or from a prepared intent.
 */
package com.zalronix.jinjishi.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.ZYCourseDetailsActivity;
import com.zalronix.jinjishi.activity.ZYMyCurriculumActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailsTest {
    private TestBackend backend;

    @Before
    public void start() {
        backend = TestBackend.start();
        Shop.login(backend);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void detailsShowPriceBuyersAndTheTwoImagePages() throws Exception {
        ZYCourseDetailsActivity details = Shop.details(Shop.PAID).get();

        assertEquals("¥680", Shop.text(details, R.id.Price));
        assertEquals("", Shop.text(details, R.id.tvApplyPeople));   // buyers are shown above 100 only
        assertEquals("立即购买", Shop.text(details, R.id.purchase));
        // The pager holds two pages.
        assertEquals(2, ((ViewPager) details.findViewById(R.id.year_topic_viewpager)).getAdapter().getCount());
        // 课程介绍: its rows show the pictures the stand-in serves (Picasso hands them over 200 ms apart).
        RecyclerView rows = details.findViewById(R.id.year_topic_viewpager).findViewById(R.id.rvCourseImgList);
        ImageView picture = Shop.row(rows, 0).findViewById(R.id.course_detail_imageview);
        // Each poll advances the main looper's clock by 200 ms, so the next delayed image delivery
        // can run before the drawable is checked.
        assertTrue(TestBackend.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return picture.getDrawable() != null;
        }));
    }

    @Test
    public void ownershipComesFromTheServerNotFromTheExtras() throws Exception {
        // These extras claim the package is bought and costs 0; the screen must still show ¥680
        // and 立即购买.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZYCourseDetailsActivity.class)
                .putExtra("packageId", Shop.PAID).putExtra("mIsGouMai", "1").putExtra("Price", "0");

        ZYCourseDetailsActivity details = Shop.details(intent).get();

        assertEquals("¥680", Shop.text(details, R.id.Price));
        assertEquals("立即购买", Shop.text(details, R.id.purchase));
    }

    @Test
    public void freePackageSignsUpThroughTheQqDialogWithAZeroOrder() throws Exception {
        ZYCourseDetailsActivity details = Shop.details(Shop.FREE).get();
        assertEquals("立即报名", Shop.text(details, R.id.purchase));

        // Sign-up shows a dialog. Its tvJump leads to an AlertDialog whose positive button
        // confirms. The looper is idled between steps so that each dialog exists before it is
        // read.
        details.findViewById(R.id.purchase).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvJump).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The clock is advanced 2000 ms so that delayed work after confirming can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        // The sign-up shows on this screen and on a newly built one. A further tap on the button
        // then opens ZYMyCurriculumActivity.
        assertTrue(TestBackend.idleUntil(() -> "去学习".equals(Shop.text(details, R.id.purchase))));
        assertEquals("去学习", Shop.text(Shop.details(Shop.FREE).get(), R.id.purchase));
        details.findViewById(R.id.purchase).performClick();
        assertEquals(ZYMyCurriculumActivity.class.getName(),
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }
}

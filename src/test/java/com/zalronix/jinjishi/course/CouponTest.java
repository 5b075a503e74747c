/*
 * Tests the coupon screen, opened through the coupons helper with a youHuiQType and a fullMoney
 * amount. The helper waits until the coupon list has rows and is also used by CourseBuyTest. One
 * test checks the three tabs and the first unused coupon's condition text. The other checks that
 * picking a coupon respects its threshold against the amount, and that the picked coupon comes
 * back as the activity result.
 */
package com.zalronix.jinjishi.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.YouHuiQuanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CouponTest {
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

    /**
     * Package-private and static so CourseBuyTest can open the same screen; fullMoney may be null,
     * as in the tab test.
     */
    static YouHuiQuanActivity coupons(int type, String fullMoney) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YouHuiQuanActivity.class)
                .putExtra("youHuiQType", type).putExtra("fullMoney", fullMoney);
        YouHuiQuanActivity activity = Robolectric.buildActivity(YouHuiQuanActivity.class, intent).setup().get();
        // The view is checked for null before the cast, and the wait needs at least one row, so a
        // screen still loading is never returned.
        assertTrue(TestBackend.idleUntil(() -> activity.findViewById(R.id.rvYouHui) != null
                && ((RecyclerView) activity.findViewById(R.id.rvYouHui)).getAdapter().getItemCount() > 0));
        return activity;
    }

    @Test
    public void couponsShowInTheirThreeTabs() throws Exception {
        YouHuiQuanActivity activity = coupons(0, null);

        TabLayout tabs = activity.findViewById(R.id.tlYouHui);
        assertEquals(3, tabs.getTabCount());
        assertEquals("已过期", tabs.getTabAt(2).getText().toString());
        RecyclerView unused = activity.findViewById(R.id.rvYouHui);
        // The first tab shows two unused coupons, and row 0's condition reads 满500元可用.
        assertEquals(2, unused.getAdapter().getItemCount());
        Shop.row(unused, 0);
        assertEquals("满500元可用", Shop.text(activity, R.id.tvYhqCondition));
    }

    @Test
    public void pickingHonoursTheCouponsThreshold() throws Exception {
        YouHuiQuanActivity activity = coupons(1, "680");
        RecyclerView unused = activity.findViewById(R.id.rvYouHui);

        // With type 1 and 680 to spend, the coupon in row 1 is refused with the toast 该优惠券不可用 and
        // no result is set.
        Shop.row(unused, 1).performClick();
        assertEquals("该优惠券不可用", ShadowToast.getTextOfLatestToast());

        // Row 0 is accepted. The screen sets result code 222 with yhqID 301 and yhqMoney "50" as a
        // string, and then finishes.
        Shop.row(unused, 0).performClick();
        assertEquals(222, shadowOf(activity).getResultCode());
        assertEquals(301, shadowOf(activity).getResultIntent().getIntExtra("yhqID", 0));
        assertEquals("50", shadowOf(activity).getResultIntent().getStringExtra("yhqMoney"));
        assertTrue(activity.isFinishing());
    }
}

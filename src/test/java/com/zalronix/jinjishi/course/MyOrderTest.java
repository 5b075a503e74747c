/*
 * Buys paid package 1002 through the details screen's purchase button while logged in. It then
 * checks that the my-orders list shows the order as unpaid at 680, and that tapping the row opens
 * the order detail screen with one package, the same price and the same state. Login happens in
 * setUp, after the backend starts, because Shop.login asks that backend for a session.
 */
package com.zalronix.jinjishi.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.ZYCourseDetailsActivity;
import com.zalronix.jinjishi.activity.ZYMyOrderActivity;
import com.zalronix.jinjishi.activity.ZYOrderCompleteDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {
    private TestBackend backend;

    @Before
    public void start() {
        backend = TestBackend.start();
        // Must follow TestBackend.start, since the session comes from the server just started.
        Shop.login(backend);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void ordersListWithTheirStateAndOpenTheirDetail() throws Exception {
        ZYCourseDetailsActivity details = Shop.details(Shop.PAID).get();
        details.findViewById(R.id.purchase).performClick();
        // A started activity marks that the purchase request has been answered; the intent itself
        // is not checked.
        assertTrue(TestBackend.idleUntil(() -> shadowOf(details).getNextStartedActivity() != null));

        // Shop.orders waits until the list holds exactly one row, the order just made.
        ZYMyOrderActivity orders = Shop.orders();
        RecyclerView list = orders.findViewById(R.id.activity_my_order_rv);
        // Reading the state and price through the activity works because the list has a single
        // row, and Shop.row has laid it out.
        Shop.row(list, 0).performClick();
        assertEquals("待付款", Shop.text(orders, R.id.tvOrderState));
        // The list uses "¥" here, while the detail screen below shows "￥"; each assertion matches
        // its own screen.
        assertEquals("¥680", Shop.text(orders, R.id.tvOrderCash));

        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(ZYOrderCompleteDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The detail activity is built from the captured intent, so it receives the same extras
        // the list passed.
        ZYOrderCompleteDetailsActivity detail = Robolectric.buildActivity(ZYOrderCompleteDetailsActivity.class, next).setup().get();
        RecyclerView packages = detail.findViewById(R.id.rvOrderDetail);
        assertTrue(TestBackend.idleUntil(() -> packages.getAdapter().getItemCount() == 1));
        // Lays out row 0 so its views exist for the findViewById calls through the activity below.
        Shop.row(packages, 0);
        assertEquals("￥680", Shop.text(detail, R.id.tvMoney));
        assertEquals("待付款", Shop.text(detail, R.id.tvOrderState));
    }
}

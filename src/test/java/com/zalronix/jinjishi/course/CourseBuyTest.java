/*
 * Follows the purchase of a course package. The purchase button on the details screen leads to the
 * order screen, whose pay buttons leave the order unpaid. A payment then marked on the server
 * through CourseHandlers shows as bought on the order, coupon, order-list and details screens. The
 * buy helper taps purchase and waits for the order intent. Both tests use Shop.PAID, and the
 * second test relies on creating the order screen without resuming it until after the server
 * change.
 */
package com.zalronix.jinjishi.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.YouHuiQuanActivity;
import com.zalronix.jinjishi.activity.ZYCourseDetailsActivity;
import com.zalronix.jinjishi.activity.ZYMyOrderActivity;
import com.zalronix.jinjishi.activity.ZYOrderDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.CourseHandlers;

@RunWith(RobolectricTestRunner.class)
public class CourseBuyTest {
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

    /** Taps the purchase button and returns the order screen it starts. */
    private static Intent buy(ZYCourseDetailsActivity details) throws InterruptedException {
        // The start follows a backend reply, so it is polled. The assignment inside the lambda
        // keeps the intent for the return.
        details.findViewById(R.id.purchase).performClick();
        Intent[] next = new Intent[1];
        assertTrue(TestBackend.idleUntil(() -> (next[0] = shadowOf(details).getNextStartedActivity()) != null));
        assertEquals(ZYOrderDetailsActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void buyingOpensTheOrderAndPayingLeavesItUnpaid() throws Exception {
        Intent order = buy(Shop.details(Shop.PAID).get());
        ZYOrderDetailsActivity screen = Robolectric.buildActivity(ZYOrderDetailsActivity.class, order).setup().get();
        // The order screen shows the package name, the ¥680 price and an order number beginning
        // with JJS.
        assertEquals("经济基础", Shop.text(screen, R.id.tvOrderName));
        assertEquals("¥680", Shop.text(screen, R.id.tvOrderPrice));
        assertTrue(Shop.text(screen, R.id.tvOrderNumber).startsWith("订单号：JJS"));

        // Neither pay button completes payment here. The state stays 订单未支付, the llPay bar stays
        // visible, and a newly built details screen still offers 立即购买.
        screen.findViewById(R.id.tvAliPay).performClick();
        screen.findViewById(R.id.tvWxPay).performClick();
        assertTrue(TestBackend.idleUntil(() -> "订单未支付".equals(Shop.text(screen, R.id.tvOrderState))));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llPay).getVisibility());
        assertEquals("立即购买", Shop.text(Shop.details(Shop.PAID).get(), R.id.purchase));
    }

    @Test
    public void anOrderPaidByTheTestsOwnCallShowsBought() throws Exception {
        ZYCourseDetailsActivity details = Shop.details(Shop.PAID).get();
        Intent order = buy(details);
        // Not resumed yet: the state shown is the one asked after the 支付宝 reply.
        ActivityController<ZYOrderDetailsActivity> screen = Robolectric.buildActivity(ZYOrderDetailsActivity.class, order).create().start();
        // The ¥50 coupon picked on the coupon screen, then 支付宝: the order keeps the coupon.
        screen.get().findViewById(R.id.tvCoupon).performClick();
        // The coupon-screen intent is captured only to answer it; the coupon screen itself is
        // built through CouponTest.coupons with the same type 1 and amount 680.
        Intent pick = shadowOf(screen.get()).getNextStartedActivity();
        YouHuiQuanActivity picked = CouponTest.coupons(1, "680");
        Shop.row(picked.findViewById(R.id.rvYouHui), 0).performClick();
        // The coupon screen's result is delivered to the order screen, which takes off the ¥50:
        // 680 − 50 gives 实付：¥630.
        shadowOf(screen.get()).receiveResult(pick, shadowOf(picked).getResultCode(), shadowOf(picked).getResultIntent());
        assertEquals("实付：¥630", Shop.text(screen.get(), R.id.tvPayMoney));
        screen.get().findViewById(R.id.tvAliPay).performClick();
        assertTrue(TestBackend.idleUntil(() -> "订单未支付".equals(Shop.text(screen.get(), R.id.tvOrderState))));

        // The order is marked paid using the id from the OrderId2 extra of the intent that opened
        // the order screen.
        CourseHandlers.of(backend.server()).markOrderPaid(order.getStringExtra("OrderId2"));

        // Only now is the order screen resumed, so the state it asks for reflects the server
        // change.
        screen.resume();
        assertTrue(TestBackend.idleUntil(() -> "已支付".equals(Shop.text(screen.get(), R.id.tvOrderState))));
        // Only one coupon is now listed for type 1 and 680.
        assertEquals(1, ((RecyclerView) CouponTest.coupons(1, "680").findViewById(R.id.rvYouHui)).getAdapter().getItemCount());
        ZYMyOrderActivity orders = Shop.orders();
        Shop.row(orders.findViewById(R.id.activity_my_order_rv), 0);
        // The first order in the list shows the ¥630 paid after the coupon.
        assertEquals("¥630", Shop.text(orders, R.id.tvOrderCash));
        assertEquals(View.GONE, screen.get().findViewById(R.id.llPay).getVisibility());
        assertEquals("去学习", Shop.text(Shop.details(Shop.PAID).get(), R.id.purchase));
        // The screen opened before the payment still offers to buy: the server answers "300".
        details.findViewById(R.id.purchase).performClick();
        // The stale screen switches to 去学习 and shows the toast 商品已购买.
        assertTrue(TestBackend.idleUntil(() -> "去学习".equals(Shop.text(details, R.id.purchase))));
        assertEquals("商品已购买", ShadowToast.getTextOfLatestToast());
    }
}

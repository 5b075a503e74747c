/*
 * Gathers the course tests' shared steps. login stores a server-made session in SpUtils under
 * "AuthKey" and "UserGroupId", and details and orders build an activity and then block until the
 * backend's data has shown up. row forces a fixed 480×800 layout so a row's view exists for clicks
 * and lookups. The helpers hold no state; the PAID and FREE ids are package ids in the backend's
 * seed data.
 */
package com.zalronix.jinjishi.course;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.ZYCourseDetailsActivity;
import com.zalronix.jinjishi.activity.ZYMyOrderActivity;
import com.zalronix.jinjishi.utils.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the course tests share: a logged-in user, the detail screen, rows of a list. */
final class Shop {
    /** Seed packages of subject 79: 1002 costs 680, 1005 is free. */
    static final int PAID = 1002;
    /**
     * Used by CourseListTest as the package a zero order signs up for.
     */
    static final int FREE = 1005;

    private Shop() {
    }

    static void login(TestBackend backend) {
        // Element 0 is stored as the auth key and element 1 as the user group id.
        String[] session = backend.server().createSession("13800000001");
        Context context = RuntimeEnvironment.getApplication();
        SpUtils.put(context, "AuthKey", session[0]);
        SpUtils.put(context, "UserGroupId", session[1]);
    }

    /** The detail screen of a package, once its price has come. */
    static ActivityController<ZYCourseDetailsActivity> details(Intent intent) throws InterruptedException {
        // setup() takes the activity through create, start and resume, which starts the details
        // request.
        ActivityController<ZYCourseDetailsActivity> controller =
                Robolectric.buildActivity(ZYCourseDetailsActivity.class, intent).setup();
        TextView price = controller.get().findViewById(R.id.Price);
        // A non-empty price text is the sign that the details reply has arrived; the message names
        // the failure.
        assertTrue("no package details", TestBackend.idleUntil(() -> price.getText().length() > 0));
        return controller;
    }

    /**
     * Builds an intent with only the "packageId" extra and defers to the intent overload.
     */
    static ActivityController<ZYCourseDetailsActivity> details(int packageId) throws InterruptedException {
        return details(new Intent(RuntimeEnvironment.getApplication(), ZYCourseDetailsActivity.class)
                .putExtra("packageId", packageId));
    }

    /** My orders, once the list holds the user's one order. */
    static ZYMyOrderActivity orders() throws InterruptedException {
        ZYMyOrderActivity orders = Robolectric.buildActivity(ZYMyOrderActivity.class).setup().get();
        // The null check keeps the poll from throwing if the list view is not found yet.
        assertTrue(TestBackend.idleUntil(() -> orders.findViewById(R.id.activity_my_order_rv) != null
                && ((RecyclerView) orders.findViewById(R.id.activity_my_order_rv)).getAdapter().getItemCount() == 1));
        return orders;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lays the list out and returns the row view at this position. */
    static View row(RecyclerView list, int position) {
        // Scrolls first so the row at a position far down is the one that gets laid out.
        list.scrollToPosition(position);
        // Idling runs the scroll before the forced measure and layout.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // findViewHolderForAdapterPosition returns null if the position was not laid out, and this
        // line then throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

/*
 * Gathers what the my-courses tests need. login stores a server session for a fixed phone number;
 * own places a package order over plain HTTP, as the app's InsertOrder_New call does, and for a
 * priced order it marks the order paid directly in the server's course handlers. myCourses builds
 * ZYMyCurriculumActivity, and row forces a 480×1600 layout so that rows can be tapped and read.
 * LiveClassesTest calls login before own, since own reads the session through UserSession.
 */
package com.zalronix.jinjishi.live;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.ZYMyCurriculumActivity;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.utils.SpUtils;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.CourseHandlers;

/** What the my-courses tests share: a logged-in user, bought packages, the screen, rows. */
final class Live {
    /** Seed: package 1005 is free and has the live classes 3001 (over), 3002 (on now), 3003 (later); 1002 costs 680. */
    static final int FREE_PACKAGE = 1005;
    static final int PAID_PACKAGE = 1002;

    private Live() {
    }

    /**
     * Stores element 0 as the auth key and element 1 as the user group id, as Shop.login does.
     */
    static void login(TestBackend backend) {
        String[] session = backend.server().createSession("13800000021");
        Context context = RuntimeEnvironment.getApplication();
        SpUtils.put(context, "AuthKey", session[0]);
        SpUtils.put(context, "UserGroupId", session[1]);
    }

    /** Orders the package as the course screen does (InsertOrder_New); a priced order is then paid as a payment would. */
    static void own(TestBackend backend, int packageId, boolean free) throws Exception {
        // The JSON is built by concatenation; ZeroOrderFlag is 1 for a free order and 0 otherwise.
        String req = "{\"UserGroupId\":\"" + UserSession.getUserGroupId() + "\",\"UserAuthKey\":\"" + UserSession.getUserAuthKey()
                + "\",\"PackageId\":" + packageId + ",\"ZeroOrderFlag\":" + (free ? 1 : 0) + ",\"AppId\":15}";
        // The request travels in the query string, so the JSON is URL-encoded as UTF-8.
        URL url = new URL(backend.server().baseUrl() + "/api/APIService.aspx/?method=Common.KeCheng.InsertOrder_New&v=1&timestamp=1&req="
                + URLEncoder.encode(req, "UTF-8"));
        // try-with-resources closes the stream even when an assertion below fails.
        try (InputStream in = url.openStream()) {
            JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), "UTF-8")).getAsJsonObject();
            // The whole reply becomes the failure message, so the server's error can be seen.
            assertTrue(reply.toString(), reply.get("Result").getAsString().equals("true"));
            if (!free) {
                // A priced order stays unpaid until marked here, using the OrderId from
                // ResultData.
                CourseHandlers.of(backend.server()).markOrderPaid(reply.getAsJsonObject("ResultData").get("OrderId").getAsString());
            }
        }
    }

    static ActivityController<ZYMyCurriculumActivity> myCourses() {
        return Robolectric.buildActivity(ZYMyCurriculumActivity.class).setup();
    }

    /** Lays the list out and returns the row view at this position. */
    static View row(RecyclerView list, int position) {
        // There is no scroll step, so the position has to fall within the 1600 px that is laid
        // out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        // Idling after layout lets pending binds run before the view holder is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

/*
 * Shared setup and lookups for the video screen tests. loginOnWifi stores a session that the test
 * backend created and makes a connected Wi-Fi network active. signUpFree places a zero-cash order
 * for the free package over HTTP. The remaining helpers find the list, a laid-out row or the
 * VideoView, and report which address the player started. Tests call loginOnWifi before opening a
 * screen, then compare playing() with media() for the lesson they expect.
 */
package com.zalronix.jinjishi.video;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.utils.SpUtils;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowVideoView;

/** What the video tests share: a logged-in user on Wi-Fi with subject 79, a bought package, rows, the player's video. */
final class Lessons {
    static final String PHONE = "13800000011";
    /** Seed: subject 79's trial lessons are 5001..5003; free package 1005 has lessons 6301, 6302; 1002 costs 680. */
    static final int FREE_PACKAGE = 1005;
    static final int PAID_PACKAGE = 1002;

    private Lessons() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static void loginOnWifi(TestBackend backend) {
        // The session is written straight into preferences, with index 0 under AuthKey and index 1
        // under UserGroupId, so each test starts signed in as PHONE without going through a login
        // screen.
        String[] session = backend.server().createSession(PHONE);
        SpUtils.put(context(), "AuthKey", session[0]);
        SpUtils.put(context(), "UserGroupId", session[1]);
        UserSession.setSubjectId(79);
        // An active, connected Wi-Fi network is set on the shadow ConnectivityManager, so any
        // check of the network type made while the screens run finds Wi-Fi.
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Signs the user up for the free package the way its sign-up button does (a zero order). */
    static void signUpFree(TestBackend backend) throws Exception {
        // The JSON is concatenated by hand, so it stays well formed only while the session values
        // contain no quote characters.
        String req = "{\"UserGroupId\":\"" + UserSession.getUserGroupId() + "\",\"UserAuthKey\":\"" + UserSession.getUserAuthKey()
                + "\",\"PackageId\":" + FREE_PACKAGE + ",\"Cash\":\"0\",\"OriginalCash\":\"0\",\"ZeroOrderFlag\":1,\"AppId\":15}";
        // The JSON is URL-encoded and sent as the req query parameter of a plain GET, and the
        // timestamp is fixed at 1.
        URL url = new URL(backend.server().baseUrl() + "/api/APIService.aspx/?method=Common.KeCheng.InsertOrder_New&v=1&timestamp=1&req="
                + URLEncoder.encode(req, "UTF-8"));
        try (InputStream in = url.openStream()) {
            // Only the substring "Result":"true" is checked, so any other reply fails the
            // assertion. Try-with-resources closes the stream.
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("\"Result\":\"true\""));
        }
    }

    static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Lays the list out and returns the row view at this position. */
    static View row(RecyclerView list, int position) {
        // Measuring and laying the list out at a fixed 480 by 1600 pixels, then idling the main
        // looper, lets the RecyclerView bind the rows that fit. A position that gets no holder
        // makes findViewHolderForAdapterPosition return null, and reading itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static VideoView video(Activity activity) {
        return activity.findViewById(R.id.zplayer_video);
    }

    /** The address the player's video was given. */
    static String playing(Activity activity) {
        ShadowVideoView shadow = shadowOf(video(activity));
        // The result is null in any state other than START, so a video that was given a URI but
        // not started counts as not playing.
        return shadow.getCurrentVideoState() == ShadowVideoView.START ? shadow.getVideoURIString() : null;
    }

    static String media(TestBackend backend, int lessonId) {
        // For lesson 5001 this gives the backend base URL followed by
        // /media/lessons/5001/low.m3u8.
        return backend.server().baseUrl() + "/media/lessons/" + lessonId + "/low.m3u8";
    }
}

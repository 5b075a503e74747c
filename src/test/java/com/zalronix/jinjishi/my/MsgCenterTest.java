/*
 * Opens the message center with a logged-in backend session and checks that the inbox and notice
 * lists each get two rows with the expected titles and read marks, and that tapping the first
 * notice marks only that notice as read. The text helper lays a list out before reading a row,
 * because view holders exist only for laid-out positions.
 */
package com.zalronix.jinjishi.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.MyMsgCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MsgCenterTest {
    private TestBackend backend;

    @Before
    public void startBackend() {
        backend = TestBackend.start();
        MyTab.logIn(backend);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void messagesAndNoticesAreListedAndATappedNoticeIsRead() throws Exception {
        MyMsgCenterActivity screen = Robolectric.buildActivity(MyMsgCenterActivity.class).setup().get();
        RecyclerView inbox = screen.findViewById(R.id.rvInbox);
        RecyclerView notices = screen.findViewById(R.id.rvNotice);
        // Both lists are polled together, since they load separately.
        assertTrue(TestBackend.idleUntil(() -> inbox.getAdapter().getItemCount() == 2 && notices.getAdapter().getItemCount() == 2));
        assertEquals("欢迎加入金吉师", text(inbox, 0, R.id.tvMsgTitle));
        assertEquals("新课上线", text(notices, 0, R.id.tvMsgTitle));
        assertEquals("未读", text(notices, 0, R.id.tvMsgRead));

        // After the tap, the first notice must turn read while the second stays unread.
        notices.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(TestBackend.idleUntil(() -> "已读".equals(text(notices, 0, R.id.tvMsgRead))));
        assertEquals("未读", text(notices, 1, R.id.tvMsgRead));
    }

    private static String text(RecyclerView list, int position, int id) {
        // Measuring with zero specs (unspecified) and laying out at 480×800 creates view holders
        // for the visible rows; without this, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}

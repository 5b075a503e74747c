/*
 * Drives the live classroom screen in Robolectric against a local test backend. setUp logs in,
 * marks a package as owned, opens my courses and waits for three live rows, taps row index 1, and
 * builds the room from the intent that tap recorded, because Robolectric records started
 * activities without launching them. It then waits until the online counter reads 1, so every test
 * starts inside a joined room, and tearDown stops the backend. The main looper is idled after each
 * UI action so that work posted to it runs before the assertions that follow.
 */
package com.zalronix.jinjishi.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.gensee.entity.ChatMsg;
import com.gensee.player.OnChatListener;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.ZYMyCurriculumActivity;
import com.zalronix.jinjishi.activity.ZYSeedingActivity;
import com.zalronix.jinjishi.httpbean.ChatItemBeen;

import java.time.Duration;
import java.util.concurrent.FutureTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    private TestBackend backend;
    private ActivityController<ZYSeedingActivity> controller;
    private ZYSeedingActivity room;

    /** Enters the class that is on now from my live classes and waits until the room has joined. */
    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        Live.login(backend);
        Live.own(backend, Live.FREE_PACKAGE, true);
        ZYMyCurriculumActivity my = Live.myCourses().get();
        RecyclerView list = my.findViewById(R.id.live_listview);
        // The assertion on idleUntil's boolean makes setup fail when the list never fills, instead
        // of clicking a row that does not exist.
        assertTrue(TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 3));
        Live.row(list, 1).performClick();
        // setup() takes the recorded intent through create, start and resume, so the room starts
        // joining.
        controller = Robolectric.buildActivity(ZYSeedingActivity.class, shadowOf(my).getNextStartedActivity()).setup();
        room = controller.get();
        TextView online = room.findViewById(R.id.seed_number);
        // The counter reading 1 is the sign that joining finished; the later tests rely on that
        // state.
        assertTrue("not joined", TestBackend.idleUntil(() -> "1".contentEquals(online.getText())));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theRoomJoinsShowsSentAndReceivedMessagesOnceAndSwapsVideoAndDocument() throws Exception {
        // Read before any other action, since a later toast would replace the latest one.
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        ((EditText) room.findViewById(R.id.emotion_input)).setText(" 大家好 ");
        room.findViewById(R.id.emotion_send).performClick();
        idle();
        ListView chat = room.findViewById(R.id.list_view_chat);
        assertEquals(1, chat.getAdapter().getCount());
        ChatItemBeen line = (ChatItemBeen) chat.getAdapter().getItem(0);
        assertEquals("我", line.getSender());
        assertEquals("大家好", line.getContent());

        ChatMsg welcome = new ChatMsg("欢迎", "欢迎", 0, "1");
        welcome.setSender("老师");
        // The listener is taken by reflection from the room's "player" field, so the test can call
        // it the way the SDK does.
        OnChatListener chatListener = ReflectionHelpers.getField(ReflectionHelpers.getField(room, "player"), "chatListener");
        // Right after the callback returns, the list's cached count must still match its adapter,
        // so the callback must not change the adapter from the SDK thread; the second line appears
        // only after idle().
        fromSdkThread(() -> chatListener.onChatWithPublic(welcome));
        assertEquals("list and adapter disagree", chat.getCount(), chat.getAdapter().getCount());
        idle();
        assertEquals(2, chat.getCount());
        assertEquals("老师", ((ChatItemBeen) chat.getAdapter().getItem(1)).getSender());

        // After the swap, the video view must be the first child of the large frame and the
        // document view the first child of the small frame.
        room.findViewById(R.id.btn_change).performClick();
        idle();
        assertEquals(R.id.gs_video_view, ((FrameLayout) room.findViewById(R.id.layout_max)).getChildAt(0).getId());
        assertEquals(R.id.gs_doc_view, ((FrameLayout) room.findViewById(R.id.layout_min)).getChildAt(0).getId());
    }

    @Test
    public void controlsHiddenAfterThreeSecondsShowOnOneTapAndTheVideoEndAsksToLeave() throws Exception {
        // Advances main-looper time by three seconds without any touch, after which the back
        // button must be gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View back = room.findViewById(R.id.btn_back);
        assertEquals(View.GONE, back.getVisibility());
        View player = room.findViewById(R.id.view_super_player_center);
        // A down and an up at the same point, 50 ms apart, form a single tap, and that tap must
        // bring the controls back.
        player.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(View.VISIBLE, back.getVisibility());

        // Called off the main thread as the SDK would; the exit dialog shows only after idle().
        fromSdkThread(room::onVideoEnd);
        idle();
        AlertDialog end = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定退出直播???", ((TextView) end.findViewById(android.R.id.message)).getText().toString());
        end.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(room.isFinishing());
    }

    @Test
    public void qqShareAndExitThenTheWatchTimeIsReported() {
        // Tapping QQ share first asks for confirmation; confirming without QQ installed must
        // toast.
        room.findViewById(R.id.llQQ).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());

        // The other share row has no link to share and toasts about it.
        room.findViewById(R.id.llFenXiang).performClick();
        idle();
        assertEquals("分享链接为空", ShadowToast.getTextOfLatestToast());

        // Back asks for confirmation, and the positive button finishes the room.
        room.onBackPressed();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(room.isFinishing());
        // Taking the room through pause, stop and destroy runs its teardown, after which the
        // statistics log must hold an entry with the expected key.
        controller.pause().stop().destroy();
        assertTrue(ShadowLog.getLogsForTag("Statistics").stream().anyMatch(l -> l.msg.startsWith("K2002_open_course_details_page")));
    }

    /** The live SDK reports on its own thread; what the callback throws there is thrown here. */
    private static void fromSdkThread(Runnable callback) throws Exception {
        // With a null result, get() blocks until the thread ends and rethrows anything the
        // callback threw, wrapped in an ExecutionException.
        FutureTask<Void> task = new FutureTask<>(callback, null);
        new Thread(task).start();
        task.get();
    }

    private static void idle() {
        // Runs the main-looper tasks that are due now without moving the clock; delayed work such
        // as the three-second hide needs idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Tests the personal data screen: editing and saving a profile, saving without choosing a sex, and
 * the first head tap going through a permission bridge before the photo choice. Each test logs in
 * a session on a fresh backend; only the first test opens the 我的 tab, which is why teardown checks
 * tab for null. The saved profile is read back from the server's handlers as an array of strings.
 * The static click and dialogView helpers idle the main looper after a tap and find the view of
 * the shown dialog fragment; AvatarTest reuses them.
 */
package com.zalronix.jinjishi.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.yanzhenjie.permission.bridge.BridgeActivity;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.ZYPersonalDataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.MyHandlers;

@RunWith(RobolectricTestRunner.class)
public class PersonalDataTest {
    private TestBackend backend;
    private MyTab tab;

    @Before
    public void startBackend() {
        backend = TestBackend.start();
        MyTab.logIn(backend);
    }

    @After
    public void stopBackend() {
        if (tab != null) {
            tab.close();
        }
        backend.stop();
    }

    @Test
    public void editedProfileIsSavedAndShownOnTheHeader() throws Exception {
        tab = MyTab.open();
        // Waiting for the nick name means the user row starts the screen with the loaded profile,
        // which the name field must then show.
        assertTrue(TestBackend.idleUntil(() -> MyTab.NICK_NAME.equals(tab.text(R.id.tvUserNickName))));
        ZYPersonalDataActivity screen = Robolectric.buildActivity(ZYPersonalDataActivity.class,
                tab.tap(R.id.llUserInfo)).setup().get();
        EditText name = screen.findViewById(R.id.activity_personal_name);
        assertEquals(MyTab.NICK_NAME, name.getText().toString());
        name.setText("小明");
        click(screen, R.id.activity_personal_sex_ll);
        click(dialogView(screen).findViewById(R.id.man));
        // pick returns the text of item 3 in the education dialog, and the row must then show that
        // same text.
        assertEquals("本科", pick(screen, R.id.activity_personal_education_ll, 3));   // the row shows its item
        pick(screen, R.id.activity_personal_life_ll, 1);
        assertEquals("本科", ((TextView) screen.findViewById(R.id.activity_personal_education)).getText().toString());

        // Save posts the profile; the screen finishes once the server answers, with result code
        // 1000.
        click(screen, R.id.top_title_right_save);
        assertTrue(TestBackend.idleUntil(screen::isFinishing));
        assertEquals(1000, shadowOf(screen).getResultCode());
        // The stored fields are compared as the server keeps them: the name followed by three
        // codes.
        assertArrayEquals(new String[]{"小明", "0", "4", "2"}, MyHandlers.of(backend.server()).profile(MyTab.PHONE));

        // Pausing and resuming the tab's activity makes it reload the profile, so the header picks
        // up the new name.
        tab.controller.pause().resume();
        assertTrue(TestBackend.idleUntil(() -> "小明".equals(tab.text(R.id.tvUserNickName))));
    }

    @Test
    public void aProfileWithoutSexIsSavedWithSexCode2() throws Exception {
        // As after a first login: the screen opens with no extras.
        ZYPersonalDataActivity screen = Robolectric.buildActivity(ZYPersonalDataActivity.class, new Intent()).setup().get();
        ((EditText) screen.findViewById(R.id.activity_personal_name)).setText("新学员");
        // Only the name was set before save; no sex was chosen.
        click(screen, R.id.top_title_right_save);
        assertTrue(TestBackend.idleUntil(screen::isFinishing));
        // The second stored field holds the sex code.
        assertEquals("2", MyHandlers.of(backend.server()).profile(MyTab.PHONE)[1]);
    }

    @Test
    public void firstHeadTapAsksThroughASeeThroughBridgeThenOffersThePhotoChoice() throws Exception {
        // The controller is kept so the test can pause and resume the screen around the bridge.
        ActivityController<ZYPersonalDataActivity> screen = Robolectric.buildActivity(ZYPersonalDataActivity.class, new Intent()).setup();
        click(screen.get(), R.id.activity_personal_head_ll);
        // The bridge starts asynchronously, so the test waits until an intent has been recorded.
        assertTrue(TestBackend.idleUntil(() -> shadowOf(screen.get()).peekNextStartedActivity() != null));
        Intent ask = shadowOf(screen.get()).getNextStartedActivity();
        Application app = RuntimeEnvironment.getApplication();
        int theme = app.getPackageManager().getActivityInfo(ask.getComponent(), 0).getThemeResource();
        // The bridge's theme must set windowIsTranslucent, which is why the screen below it is
        // only paused.
        assertTrue(app.obtainStyledAttributes(theme, new int[]{android.R.attr.windowIsTranslucent}).getBoolean(0, false));
        screen.pause();                                                   // behind a see-through window: paused, not stopped

        // Granted before the bridge reports back, so the permission check finds them granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The empty arrays carry no grants; the outcome rests on the permissions granted above.
        Robolectric.buildActivity(BridgeActivity.class, ask).setup().get().onRequestPermissionsResult(0, new String[0], new int[0]);
        // Once the screen is resumed after the bridge, the photo-choice dialog fragment must
        // appear.
        screen.resume();
        assertTrue(TestBackend.idleUntil(() -> screen.get().getSupportFragmentManager().getFragments().size() > 0));
        assertTrue(dialogView(screen.get()).findViewById(R.id.woman).isShown());   // 从相册选择
    }

    /** Picks a row of the bottom dialog that `row` opens; the row's text. */
    private static String pick(ZYPersonalDataActivity screen, int row, int position) {
        click(screen, row);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bottom_list);
        // A null convertView makes the adapter build the row view; the position also serves as the
        // id, and the item listener fires as if the row were tapped.
        TextView item = (TextView) list.getAdapter().getView(position, null, list);
        list.performItemClick(item, position, position);
        // Idling lets the dialog's selection handling update the row before its text is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return item.getText().toString();
    }

    static android.view.View dialogView(ZYPersonalDataActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Only a DialogFragment whose view exists counts; when none is found the helper throws
            // an AssertionError.
            if (f instanceof DialogFragment && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no dialog shown");
    }

    static void click(ZYPersonalDataActivity screen, int id) {
        click(screen.findViewById(id));
    }

    static void click(android.view.View view) {
        view.performClick();
        // Runs the work the click posted before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

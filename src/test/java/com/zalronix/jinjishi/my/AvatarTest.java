/*
 * Tests changing the avatar from the personal data screen, with the test standing in for the
 * gallery and crop apps. open() logs in, points external storage at one temporary directory,
 * grants storage permissions, opens the 我的 tab, waits for the nick name and builds the screen from
 * the intent its user row starts. pickAndCrop taps the head row and chooses the gallery item. It
 * answers the pick request with a freshly written 800×600 JPEG, then writes a 480×480 JPEG to the
 * path the crop request names and answers that request too. The success test expects a toast, the
 * crop file deleted and the upload stored on the server; the failure test stops the backend first
 * and expects the crop file kept.
 */
package com.zalronix.jinjishi.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.activity.ZYPersonalDataActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.MyHandlers;

/** The avatar from the gallery: pick, crop (the test acts as the gallery and crop apps), upload. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarTest {
    /** One SD card for all the tests: FileProvider keeps the roots it resolved first. */
    private static Path card;
    private TestBackend backend;
    /**
     * Set when a test has already stopped the backend, so teardown does not stop it again.
     */
    private boolean stopped;
    private MyTab tab;
    private ZYPersonalDataActivity screen;
    /**
     * The path the app is expected to crop into; whether the file remains tells a failed upload
     * from a successful one.
     */
    private File crop;

    @Before
    public void open() throws Exception {
        backend = TestBackend.start();
        MyTab.logIn(backend);
        if (card == null) {
            card = Files.createTempDirectory("sdcard");
        }
        // The storage root and the mounted state are set again before each test.
        ShadowEnvironment.setExternalStorageDirectory(card);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tab = MyTab.open();
        // Waiting for the loaded profile means the user row starts the screen with that profile in
        // its intent.
        assertTrue(TestBackend.idleUntil(() -> MyTab.NICK_NAME.equals(tab.text(R.id.tvUserNickName))));
        screen = Robolectric.buildActivity(ZYPersonalDataActivity.class, tab.tap(R.id.llUserInfo)).setup().get();
        crop = new File(Environment.getExternalStorageDirectory(), "crop_photo.jpg");
    }

    @After
    public void stopBackend() {
        tab.close();
        // Skips stopping a backend that the failure test already stopped.
        if (!stopped) {
            backend.stop();
        }
    }

    @Test
    public void galleryPictureIsCroppedUploadedAndShownOnTheTab() throws Exception {
        pickAndCrop();
        assertTrue(TestBackend.idleUntil(() -> "上传头像成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(crop.exists());
        // The server's stored avatar for this phone is checked by its second byte.
        byte[] saved = MyHandlers.of(backend.server()).avatar(MyTab.PHONE);
        assertEquals(0xd8, saved[1] & 0xff);
        // MyFragmentEvent: the tab has loaded the new avatar address.
        assertTrue(TestBackend.idleUntil(() -> {
            // Each poll taps the user row again and reads the head image address the tab puts in
            // the intent; it changes to an upload path once the tab has reloaded.
            String url = tab.tap(R.id.llUserInfo).getStringExtra("headImageUrl");
            return url != null && url.startsWith("upload/head/");
        }));
    }

    @Test
    public void failedUploadKeepsTheCropAndSaysSo() throws Exception {
        // With the backend down before the pick, the upload must fail.
        backend.stop();
        stopped = true;
        pickAndCrop();
        assertTrue(TestBackend.idleUntil(() -> "上传失败！".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(crop.exists());
    }

    private void pickAndCrop() throws Exception {
        PersonalDataTest.click(screen, R.id.activity_personal_head_ll);
        // The head tap shows a dialog fragment; the test waits until one is attached before
        // reading its view.
        assertTrue(TestBackend.idleUntil(() -> screen.getSupportFragmentManager().getFragments().size() > 0));
        // The view with id woman is the gallery choice, as the pick action asserted next confirms.
        PersonalDataTest.click(PersonalDataTest.dialogView(screen).findViewById(R.id.woman));
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picked = new File(Environment.getExternalStorageDirectory(), "DCIM/photo1.jpg");
        writeJpeg(picked, 800, 600);
        // The pick is answered with a file URI to the picture written just before.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        ShadowActivity.IntentForResult cropRequest = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", cropRequest.intent.getAction());
        // The crop output path comes from EXTRA_OUTPUT; the result intent is empty, so the cropped
        // picture has to be at that path.
        Uri output = cropRequest.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writeJpeg(new File(output.getPath()), 480, 480);
        shadowOf(screen).receiveResult(cropRequest.intent, Activity.RESULT_OK, new Intent());
    }

    private static void writeJpeg(File file, int width, int height) throws Exception {
        // Parent folders such as DCIM may not exist yet on the fresh card.
        file.getParentFile().mkdirs();
        // The class's native graphics mode lets compress write real JPEG data from this filled
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(255, 200, 0));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}

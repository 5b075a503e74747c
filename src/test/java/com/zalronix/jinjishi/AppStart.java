package com.zalronix.jinjishi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start command (not a test that surefire runs): starts the backend stand-in on a
 * free loopback port and points the app at it, then starts the app as the OS would, the
 * Application from the manifest, then the launcher activity of its MAIN/LAUNCHER intent;
 * prints the texts of the first screen and saves a picture of it as target/first-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void start() throws Exception {
        server.BackendServer backend = server.BackendServer.start(0);
        System.setProperty("jinjishi.server", backend.baseUrl());
        System.out.println("backend stand-in: " + backend.baseUrl());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends AppCompatActivity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(AppCompatActivity.class);
        AppCompatActivity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("application: " + activity.getApplication().getClass().getName());
        System.out.println("first screen: " + launcher.getName());
        View root = activity.getWindow().getDecorView();
        print(root, "  ");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/first-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/first-screen.png");
        backend.stop();
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}

package com.zalronix.jinjishi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalronix.jinjishi.network.AppConfig;

import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import server.BackendServer;

/**
 * The backend stand-in (stubs/server) for one test: started on a free loopback port, with the app
 * pointed at it through the system property jinjishi.server. Replies reach the callbacks through
 * the main looper, which idleUntil runs.
 */
public final class TestBackend {
    private static final long TIMEOUT_MILLIS = 10_000;

    private final BackendServer server;

    private TestBackend(BackendServer server) {
        this.server = server;
    }

    public static TestBackend start() {
        resetClickDebounce();
        BackendServer server = BackendServer.start(0);
        System.setProperty(AppConfig.SERVER_PROPERTY, server.baseUrl());
        return new TestBackend(server);
    }

    /**
     * ButterKnife lets one click through per main-looper turn with a static flag that a posted
     * task sets back; Robolectric drops that task when a test ends, so a test that ended on a click
     * would leave the next test's clicks ignored.
     */
    private static void resetClickDebounce() {
        try {
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public BackendServer server() {
        return server;
    }

    public void stop() {
        System.clearProperty(AppConfig.SERVER_PROPERTY);
        server.stop();
    }

    /**
     * Runs the main looper, with short sleeps for the network threads, until the condition holds
     * or ten seconds have passed; returns whether it held.
     */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            Thread.sleep(10);
        }
    }
}

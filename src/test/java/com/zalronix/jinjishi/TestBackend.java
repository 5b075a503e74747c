package com.zalronix.jinjishi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalronix.jinjishi.network.AppConfig;

import java.util.function.BooleanSupplier;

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
        BackendServer server = BackendServer.start(0);
        System.setProperty(AppConfig.SERVER_PROPERTY, server.baseUrl());
        return new TestBackend(server);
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

package com.pelbelor.huiqu;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.util.concurrent.Callable;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in backend on a free port for one test class and points the app at it
 * ({@code @ClassRule public static StubServerRule server = new StubServerRule();}).
 */
public class StubServerRule extends ExternalResource {
    private final StubServer server = new StubServer();

    @Override
    protected void before() throws Exception {
        System.setProperty("huiqu.server", server.start(0));
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper, where the answers arrive, until done holds; fails after 10 s. */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("not done within 10 s");
    }
}

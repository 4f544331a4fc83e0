package com.tormelio.kurzbyjaco;

import android.os.Looper;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test helper: runs the paused main looper until a condition holds, so Retrofit callbacks
 * and AsyncTask results (posted to the main thread) arrive.
 */
public final class TestUtil {

    private TestUtil() {
    }

    /**
     * Idles the main looper every 20 ms until the condition is true or timeoutMs has passed.
     *
     * @return whether the condition became true
     */
    public static boolean waitFor(Callable<Boolean> condition, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
    }
}

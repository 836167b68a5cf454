/*
 * Lazily starts one background HandlerThread and gives its looper to every caller; the volatile
 * field is a lock-free fast path once set, and the synchronized recheck ensures only one thread is
 * started.
 */
package com.yandex.suggest.helpers;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import com.yandex.suggest.utils.Log;

/**
 * Singleton Looper provider.
 * Creates a single shared managers thread on first use.
 */
public final class LooperProvider {

    /* package */ static volatile Looper looper;
    private final static Object lock = new Object();

    public static Looper getLooper() {
        if (looper != null) {
            return looper;
        }
        synchronized (lock) {
            if (null == looper) {
                HandlerThread managersThread =
                        new HandlerThread("SDKManagersThread", Process.THREAD_PRIORITY_BACKGROUND);
                managersThread.start();
                Log.debug("[SSDK:LooperProvider]", "SDK managers thread created " + managersThread.getId());
                // HandlerThread.getLooper waits until the started thread's looper is ready, so the
                // field is not published as null.
                looper = managersThread.getLooper();
            }
            return looper;
        }
    }
}

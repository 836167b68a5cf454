/*
 * Checks that code runs on a context's main-looper thread. Builds thread factories whose threads
 * have a fixed name, can drop to background priority, and report any uncaught throwable, then mark
 * the app as errored instead of letting it propagate.
 */
package com.yandex.common.util;

import android.content.Context;
import android.os.Process;

import com.yandex.common.app.CommonAppState;

import java.util.concurrent.ThreadFactory;

public class ThreadUtils {
    public static void assertMainThread(final Context context) {
        if (Thread.currentThread() != context.getMainLooper().getThread()) {
            throw new IllegalStateException("Invalid thread");
        }
    }

    public static ThreadFactory newThreadFactory(final String name, final boolean background) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                final Thread t = new Thread(r, name) {
                    @Override
                    public void run() {
                        if (background) {
                            // Set inside run so the new thread lowers its own priority, not the
                            // caller's.
                            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                        }
                        try {
                            super.run();
                        } catch (Throwable e) {
                            Logger.reportError("Thread", "run", e);
                            // The throwable is swallowed here, so the thread ends normally after
                            // flagging the error state.
                            CommonAppState.getInstance().setErrorState(true);
                        }
                    }
                };
                return t;
            }
        };
    }

    public static ThreadFactory newThreadFactory(final String name) {
        return newThreadFactory(name, true);
    }

}

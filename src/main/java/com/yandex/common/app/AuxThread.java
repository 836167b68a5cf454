/*
 * Lazily starts one shared background-priority HandlerThread and hands out handlers on its looper.
 * Each handler times every message it dispatches and logs any that takes more than 500 ms, naming
 * the callback's class.
 */
package com.yandex.common.app;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.SystemClock;

import com.yandex.common.util.Logger;

public class AuxThread {

    private static Logger logger = Logger.create("AuxThread");

    private final HandlerThread thread;
    private static volatile AuxThread instance;
    /**
     * Double-checked locking on a volatile field. The second check inside the lock ensures only
     * one thread is started when the first calls race.
     */
    public static AuxThread getInstance() {
        AuxThread localInstance = instance;
        if (localInstance == null) {
            synchronized (AuxThread.class) {
                localInstance = instance;
                if (localInstance == null) {
                    localInstance = new AuxThread();
                    instance = localInstance;
                }
            }
        }
        return localInstance;
    }

    private AuxThread() {
        thread = new HandlerThread("AuxThread", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
    }

    public Handler getHandler() {
        // The thread was started in the constructor, so it has a looper. Each call makes a new
        // handler object, but all of them share one message queue.
        return new LogAuxHandler(thread.getLooper(), null);
    }

    private static class LogAuxHandler extends Handler {
        LogAuxHandler(Looper looper, Callback callback) {
            super(looper, callback);
        }

        @Override
        public void dispatchMessage(Message msg) {
            final long t0 = SystemClock.uptimeMillis();
            super.dispatchMessage(msg);
            final long dt = SystemClock.uptimeMillis() - t0;
            // Log here tasks that are taking too long to complete.
            if (dt > 500) {
                // An empty name is logged when the message carries no Runnable callback.
                logger.debug("dispatchMessage - %s (%d)",
                        msg.getCallback() != null ? msg.getCallback().getClass().toString() : "",
                        dt);
            }
        }
    }
}

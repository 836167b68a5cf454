/*
 * Static factory for LoadQueue and FileCache. createQueue first makes sure CommonAppState exists,
 * then builds the queue on the aux thread's handler; getLowPriorityHandler creates one shared
 * handler on first use. The shorter createQueue passes no flags and no file cache.
 */
package com.yandex.common.loaders.http2;

import android.content.Context;

import com.yandex.common.app.AuxThread;
import com.yandex.common.app.BaseHandler;
import com.yandex.common.app.CommonAppState;
import com.yandex.common.app.LowPriorityHandler;

import java.io.File;
import java.util.EnumSet;
import java.util.concurrent.ExecutorService;

/**
 * Makes the load queues and their file caches. The queues schedule on the aux thread; results go
 * to the low-priority handler of that thread unless a request names its own handler.
 */
public final class LoadManager {
    /**
     * volatile so that a thread skipping the lock sees the fully built handler that another thread
     * stored.
     */
    private static volatile LowPriorityHandler lowPriorityHandler;

    private LoadManager() {
    }

    public static BaseHandler getLowPriorityHandler() {
        // Double-checked locking: the lock is taken only while the handler is still unset, and the
        // second check keeps two threads from both creating it.
        if (lowPriorityHandler == null) {
            synchronized (LoadManager.class) {
                if (lowPriorityHandler == null) {
                    lowPriorityHandler = LowPriorityHandler.createAux();
                }
            }
        }
        return lowPriorityHandler;
    }

    public static LoadQueue createQueue(Context context, String name, ExecutorService executor) {
        return createQueue(context, name, executor, null, null);
    }

    /**
     * The common app state (connectivity, device info) that the queue listens to is set up first
     * if nothing has done it yet.
     */
    public static LoadQueue createQueue(Context context, String name, ExecutorService executor,
                                        EnumSet<LoadQueue.Flag> flags, FileCache fileCache) {
        if (CommonAppState.getInstance() == null) {
            // Initialised with the application context so the shared state does not hold on to the
            // caller's activity.
            CommonAppState.init(context.getApplicationContext());
        }
        return new LoadQueue(context, name, AuxThread.getInstance().getHandler(), executor, flags, fileCache);
    }

    /**
     * A cache in its own folder of the app's cache dir; a cache of another version is dropped.
     */
    public static FileCache createFileCache(Context context, String name, int version, int maxSizeMegabytes) {
        // The folder need not exist yet: FileCache makes it when the version check or a write
        // needs it.
        return new FileCache(new File(context.getCacheDir(), name), version, maxSizeMegabytes);
    }
}

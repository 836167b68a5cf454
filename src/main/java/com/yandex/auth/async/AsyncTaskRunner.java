/*
 * Holds two process-wide executors behind one shared instance. The first is a single-thread
 * executor that runs batches of sync commands strictly in submission order. The second is a cached
 * pool that runs screen requests side by side, in no set order. submit queues a copy of a batch,
 * and the command thread then hands that copy to executeAll.
 */
package com.yandex.auth.async;

import android.util.Log;

import com.yandex.auth.AmHelper;
import com.yandex.auth.sync.command.SyncCommand;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the account manager's work off the main thread: sync commands one after another, in the
 * order given, and the screens' requests.
 */
public class AsyncTaskRunner {
    private static final String TAG = AmHelper.tagFor(AsyncTaskRunner.class);
    private static final AsyncTaskRunner INSTANCE = new AsyncTaskRunner();

    /**
     * One thread means a later batch starts only after every command of the earlier one has
     * returned.
     */
    private final ExecutorService commands = Executors.newSingleThreadExecutor();
    /**
     * Threads are created as needed and reused, so requests wait neither on each other nor on sync
     * commands.
     */
    private final ExecutorService requests = Executors.newCachedThreadPool();

    public static AsyncTaskRunner getInstance() {
        return INSTANCE;
    }

    public void submit(Collection<SyncCommand> list) {
        // The copy is taken on the caller's thread, so later changes to the caller's collection
        // can't reach the queued batch.
        final Collection<SyncCommand> copy = new ArrayList<>(list);
        commands.execute(new Runnable() {
            @Override
            public void run() {
                executeAll(copy);
            }
        });
    }

    /**
     * On the calling thread; a failing command doesn't stop the ones after it.
     */
    public void executeAll(Collection<SyncCommand> list) {
        for (SyncCommand command : list) {
            try {
                command.execute();
            } catch (RuntimeException e) {
                // Only RuntimeException is caught here; other throwables are not handled by this
                // loop.
                Log.w(TAG, "Sync command failed", e);
            }
        }
    }

    public void execute(Runnable request) {
        requests.execute(request);
    }
}

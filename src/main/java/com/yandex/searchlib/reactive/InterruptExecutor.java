/*
 * Runs each submitted task on a shared cached thread pool and keeps only the newest one alive.
 * execute cancels the previous Future with interruption before it submits the new task, all under
 * one lock. cancel stops the current task and forgets it, so a later execute starts with no
 * predecessor. The pool is static, so every instance draws from the same threads.
 */
package com.yandex.searchlib.reactive;

import com.yandex.suggest.utils.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Executor that process only last added runnable and interrupts execution of previous.
 * Runnables must be interruptible.
 */
public class InterruptExecutor implements Executor {

    private static final ExecutorService threadPool = Executors.newCachedThreadPool();
    private final Object lock = new Object();

    private Future<?> future;

    public InterruptExecutor() {
    }

    @Override
    public void execute(Runnable runnable) {
        synchronized (lock) {
            if (future != null) {
                cancelFuture();
            }
            future = threadPool.submit(runnable);
            if (Log.isEnabled()) {
                Log.debug("[SSDK:InterruptExecutor]", "New future is started - " + future);
            }
        }
    }

    /**
     * Cancels current execution if it is running.
     *
     * @return {@code true} if cancellation was successful
     */
    public final boolean cancel() {
        boolean result = false;
        if (future != null) {
            synchronized (lock) {
                result = cancelFuture();
                future = null;
            }
        }
        return result;
    }

    private boolean cancelFuture() {
        boolean result = false;
        if (future != null) {
            // Passing true interrupts the running thread, but a task that ignores interruption
            // keeps running. The result is false if the task already completed or was already
            // cancelled.
            result = future.cancel(true);
            if (Log.isEnabled()) {
                Log.debug("[SSDK:InterruptExecutor]", "Current future is canceled - " + result + " future " + future);
            }
        }
        return result;
    }
}

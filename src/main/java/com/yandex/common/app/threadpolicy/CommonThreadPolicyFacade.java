/*
 * Holds process-wide static executors, created when the class is first loaded and never shut down
 * here; callers pick one by the kind of work.
 */
package com.yandex.common.app.threadpolicy;

import com.yandex.common.util.ThreadUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared executors of the SDK parts: general work, image fetching, background jobs and disk
 * writes (one thread, so that writes of a file never overlap).
 */
public final class CommonThreadPolicyFacade {

    /**
     * Two threads: at most two general tasks run at once, and the rest wait in an unbounded queue.
     */
    public static final ExecutorService EXECUTOR =
            Executors.newFixedThreadPool(2, ThreadUtils.newThreadFactory("CommonExecutor"));

    public static final ExecutorService IMAGE_FETCHER_POLICY =
            Executors.newFixedThreadPool(2, ThreadUtils.newThreadFactory("ImageFetcher"));

    /**
     * Cached pool: adds a thread whenever none is idle, so background jobs never wait behind each
     * other.
     */
    public static final ExecutorService backgroundExecutor =
            Executors.newCachedThreadPool(ThreadUtils.newThreadFactory("Background"));

    /**
     * One thread runs the tasks one at a time, in the order they were submitted.
     */
    public static final ExecutorService diskExecutor =
            Executors.newSingleThreadExecutor(ThreadUtils.newThreadFactory("Disk"));

    private CommonThreadPolicyFacade() {
    }
}

/*
 * Numbers each new thread from an atomic counter starting at 1, so names stay unique even when
 * threads are created concurrently.
 */
package ru.yandex.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the HTTP engine's threads "HttpThread-1", "HttpThread-2", ...
 */
class HttpThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable r) {
        // The new thread takes its daemon status and priority from the thread that creates it.
        return new Thread(r, "HttpThread-" + count.incrementAndGet());
    }
}

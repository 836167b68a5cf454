/*
 * Hands out increasing int ids from one shared counter.
 */
package ru.yandex.yandexmapkit.overlay;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Overlay ids, unique in the process: the OverlayManager keys its overlays by them.
 */
public final class IdGenerator {
    private static final AtomicInteger next = new AtomicInteger(1);

    private IdGenerator() {
    }

    public static int generateId() {
        // getAndIncrement gives each caller, on any thread, a distinct value; the first is 1.
        return next.getAndIncrement();
    }
}

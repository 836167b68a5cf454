package ru.yandex.yandexbus.inhouse.service.system;

import java.util.HashSet;

/**
 * Hands out unique ids from 10000 up to 19999 inclusive; ids stay taken until released. Not
 * synchronized.
 */
public final class IdGenerator {

    private final int rangeStart = 10_000;
    private final int rangeEnd = rangeStart + 10_000;
    private int next = rangeStart;
    private final HashSet<Integer> inUse = new HashSet<>();

    {
        // Guards against the end overflowing past Integer.MAX_VALUE if the start or width is ever
        // changed.
        if (!(rangeEnd > rangeStart)) {
            throw new IllegalArgumentException("Range exceeds Integer.MAX_VALUE");
        }
    }

    public final int acquire() {
        int initial = next;
        int following;
        // Walks the range from the current position, wrapping to its start, until a free id is found
        // or a full cycle has been made
        do {
            int candidate = next;
            next = candidate + 1;
            following = next;
            if (following == rangeEnd) {
                following = rangeStart;
                next = following;
            }
            // HashSet.add returns false for an id already in use, so a taken id is skipped.
            if (inUse.add(candidate)) {
                return candidate;
            }
        } while (following != initial);
        // Reached after all 10000 ids were tried and every one was in use.
        throw new IllegalStateException("No more available ids");
    }

    public final void release(int id) {
        // Releasing an id that was never acquired does nothing.
        inUse.remove(id);
    }

}

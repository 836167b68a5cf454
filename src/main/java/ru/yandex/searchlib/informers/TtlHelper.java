/*
 * Hands out pooled holders that track the smallest TTL seen so far. obtain reuses a pooled
 * instance or creates one, resets ttl to Long.MAX_VALUE, and recycle returns it to a pool of at
 * most 4.
 */
package ru.yandex.searchlib.informers;

import androidx.core.util.Pools;

public class TtlHelper {

    private static final Pools.Pool<TtlHelper> pool = new Pools.SynchronizedPool<>(4);

    long ttl = Long.MAX_VALUE;

    private TtlHelper() {
    }

    public static TtlHelper obtain() {
        TtlHelper instance = pool.acquire();
        if (instance == null) {
            instance = new TtlHelper();
        } else {
            instance.ttl = Long.MAX_VALUE;
        }

        return instance;
    }

    public static boolean recycle(final TtlHelper instance) {
        // Returns false and keeps nothing when the pool already holds 4 instances.
        return pool.release(instance);
    }

    /**
     * Keeps the minimum: limitTtl(600) then limitTtl(300) leaves ttl at 300.
     */
    public final void limitTtl(final long ttl) {
        this.ttl = Math.min(this.ttl, ttl);
    }
}

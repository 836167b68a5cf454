/*
 * Shares one Single per key among callers. The first request stores a cached, replaying copy, and
 * later requests for the same key get that copy until it terminates and removes itself.
 */
package ru.yandex.yandexbus.inhouse.common.util

import android.util.LruCache

import rx.Single

class LruSinglesCache<K, V> {
    /**
     * Holds at most 100 entries and evicts the least recently used one beyond that.
     */
    private val cache = LruCache<K, Single<V>>(100)

    fun getOrCache(key: K, singleProvider: () -> Single<V>): Single<V> {
        synchronized(cache) {
            val single = cache.get(key)
            if (single != null) {
                return single
            }
        }
        // The provider runs outside the lock, so two callers may both build a Single. The second
        // check below keeps only the first one stored.
        val single3 = singleProvider.invoke()
        synchronized(cache) {
            val single2 = cache.get(key)
            if (single2 == null) {
                // The cached single removes its own entry once the callback runs
                val cached = single3.doAfterTerminate {
                    synchronized(cache) {
                        cache.remove(key)
                    }
                }.cache()
                cache.put(key, cached)
                return cached
            }
            return single2
        }
    }
}

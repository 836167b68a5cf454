/*
 * Map view over an Android LruCache. Key lookups and bulk views are served from snapshot copies of
 * the cache; writes go straight to it.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync;

import android.util.LruCache;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

class LruCacheMapAdapter<K, V> implements Map<K, V> {
    private final LruCache<K, V> cache;

    public LruCacheMapAdapter(LruCache<K, V> cache) {
        this.cache = cache;
    }

    @Override
    public int size() {
        // LruCache.size() sums sizeOf, so this counts entries only when sizeOf keeps its default
        // of 1.
        return cache.size();
    }

    @Override
    public boolean isEmpty() {
        return cache.size() == 0;
    }

    @Override
    public boolean containsKey(Object key) {
        // snapshot() copies the whole cache on each call, so this check costs time linear in the
        // entry count.
        return cache.snapshot().containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return cache.snapshot().containsValue(value);
    }

    @Override
    public V get(Object key) {
        // The guard keeps LruCache.get from throwing on a null key or calling create() for a
        // missing key.
        if (containsKey(key)) {
            return cache.get((K) key);
        }
        return null;
    }

    @Override
    public V put(K key, V value) {
        return cache.put(key, value);
    }

    @Override
    public V remove(Object key) {
        if (containsKey(key)) {
          return cache.remove((K) key);
        }
        return null;
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> m) {
        for (Entry<? extends K, ? extends V> e : m.entrySet()) {
            // Each put may evict older entries, so earlier entries of m may be gone once the loop
            // ends.
            cache.put(e.getKey(), e.getValue());
        }
    }

    @Override
    public void clear() {
        cache.evictAll();
    }

    @Override
    public Set<K> keySet() {
        // Returns a detached copy; removing from it leaves the cache unchanged.
        return cache.snapshot().keySet();
    }

    @Override
    public Collection<V> values() {
        return cache.snapshot().values();
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return cache.snapshot().entrySet();
    }
}

/*
 * Buffers background events as reusable entry objects while a queue exists, and otherwise checks
 * the attached logger's enabled flag, switching the wrapper off for good once the logger reports
 * disabled. A null pool marks the wrapper as shut off, and a non-null queue marks the buffering
 * phase. Both fields are volatile and changed under lock, so log can test them cheaply without the
 * lock and recheck inside it.
 */
package ru.yandex.searchlib;

import android.net.Uri;

import androidx.core.util.Pools;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

final class BackgroundLoggerWrapper {
    final Object lock = new Object();
    volatile Pools.Pool<BackgroundLogger.BackgroundEntry> entryPool = new Pools.SimplePool<>(20);
    volatile Queue<BackgroundLogger.BackgroundEntry> pendingEntries = new LinkedList<>();
    private final AtomicReference<BackgroundLogger> loggerRef = new AtomicReference<>(null);

    /**
     * Takes a free pooled entry or allocates a new one, so the pool's size of 20 limits only the
     * objects kept for reuse, not how many entries exist. Both callers hold lock, which SimplePool
     * needs because it does no locking of its own.
     */
    private BackgroundLogger.BackgroundEntry obtainEntry(long timestamp, String action, String category, String label, Uri uri) {
        BackgroundLogger.BackgroundEntry backgroundEntry = this.entryPool.acquire();
        if (backgroundEntry != null) {
            backgroundEntry.set(timestamp, action, category, label, uri);
        } else {
            backgroundEntry = new BackgroundLogger.BackgroundEntry(timestamp, action, category, label, uri);
        }
        return backgroundEntry;
    }

    final void log(long timestamp, String action, String category, String label, Uri uri) {
        // This is the fast exit without the lock. The test repeats under the lock because another
        // thread may null the pool in between.
        if (this.entryPool == null) {
            return;
        }
        synchronized (this.lock) {
            if (this.entryPool == null) {
                return;
            } else if (this.pendingEntries != null) {
                this.pendingEntries.add(obtainEntry(timestamp, action, category, label, uri));
                return;
            }
        }
        // With no logger attached, the event is dropped.
        BackgroundLogger logger = this.loggerRef.get();
        if (logger == null) {
            return;
        }
        synchronized (this.lock) {
            if (this.entryPool != null) {
                BackgroundLogger.BackgroundEntry entry = obtainEntry(timestamp, action, category, label, uri);
                // An enabled logger sends the entry straight back to the pool. A disabled one
                // nulls the pool, so every later call returns at the first check.
                if (logger.isEnabled()) {
                    this.entryPool.release(entry);
                } else {
                    this.entryPool = null;
                }
            }
        }
    }
}

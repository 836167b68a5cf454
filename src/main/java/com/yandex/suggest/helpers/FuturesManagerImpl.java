/*
 * Cancels groups of futures on the shared managers looper, either after a delay or at once. Each
 * scheduleFuturesKill call takes a new id from requestCounter, stores the list under that id in
 * the per-key map held by FuturesHandler, and posts a delayed kill message with the id and key.
 * Older lists for the same key, or for all keys through flushFutures, are cancelled early by a
 * flush message. The looper thread removes a list from its map before cancelling its futures.
 */
package com.yandex.suggest.helpers;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.yandex.suggest.utils.Log;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class FuturesManagerImpl extends BaseHandlerManager<Handler> implements FuturesManager {
    /**
     * Id source shared by all keys, also used as the lock so that taking an id, posting a flush
     * and storing the list happen as one step.
     */
    private final AtomicInteger requestCounter = new AtomicInteger(0);

    public final void flushFutures() {
        synchronized (requestCounter) {
            // A null key with the latest id flushes every list scheduled so far, for all keys.
            sendFlushMessage(null, requestCounter.get());
        }
    }

    @Override
    public final void scheduleFuturesKill(final String key, final List<? extends Future<?>> futures, final long delay) {
        if (Log.isEnabled()) {
            Log.debug("[SSDK:FuturesManagerImpl]", "New futures to kill - " + futures);
        }

        ConcurrentMap<Integer, List<? extends Future<?>>> futuresMap = ((FuturesHandler) handler).futuresByKey.get(key);
        if (futuresMap == null) {
            futuresMap = new ConcurrentHashMap<>(2);
            ((FuturesHandler) handler).futuresByKey.put(key, futuresMap);
        }
        final int currentId;
        synchronized (requestCounter) {
            // Example: with ids 1 and 2 stored for this key, this call takes id 3, flushes ids up
            // to 2, then stores its own list under 3.
            currentId = requestCounter.incrementAndGet();
            if (futuresMap.size() > 0) {
                // map is not empty - there are scheduled tasks, flush the older ones
                sendFlushMessage(key, currentId - 1);
            }
            futuresMap.put(currentId, futures);
        }

        // When the delay ends the handler removes only the list under this id; if a flush already
        // took that list, nothing is cancelled.
        final Message message = ((FuturesHandler) handler).obtainMessage(MSG_WHAT_SCHEDULED_KILL, currentId, 0, key);
        ((FuturesHandler) handler).sendMessageDelayed(message, delay);
    }

    @Override
    public final void cancelFutures(final List<? extends Future<?>> futures) {
        interruptFutures(futures);
    }

    /**
     * Null entries are skipped; cancel(true) may interrupt a running task, and its result is only
     * logged.
     */
    static void interruptFutures(final List<? extends Future<?>> futures) {
        for (final Future<?> future : futures) {
            if (future != null) {
                final boolean interrupted = future.cancel(true);
                if (Log.isEnabled()) {
                    Log.debug("[SSDK:FuturesManagerImpl]", "Future is interrupted " + interrupted + " " + future);
                }
            }
        }
    }

    private static final int MSG_WHAT_SCHEDULED_KILL = 1;
    private static final int MSG_WHAT_FLUSH = 2;

    private void sendFlushMessage(final String key, final int maxRequestId) {
        // hasMessages is not filtered by key: a flush is posted while any kill message is queued,
        // and nothing is posted otherwise.
        if (handler.hasMessages(MSG_WHAT_SCHEDULED_KILL)) {
            // drop pending kill and flush messages for the key (or for all keys)
            if (key == null) {
                handler.removeMessages(MSG_WHAT_FLUSH);
                handler.removeMessages(MSG_WHAT_SCHEDULED_KILL);
            } else {
                handler.removeMessages(MSG_WHAT_FLUSH, key);
                handler.removeMessages(MSG_WHAT_SCHEDULED_KILL, key);
            }

            // highest request id(maxRequestId) that should be interrupted
            final Message msg = ((FuturesHandler) handler).obtainMessage(MSG_WHAT_FLUSH, maxRequestId, 0, key);
            ((FuturesHandler) handler).sendMessage(msg);
        }
    }

    @Override
    protected final Handler createHandler(final Looper looper) {
        return new FuturesHandler(looper);
    }

    public final static class FuturesHandler extends Handler {
        /**
         * Written from caller threads and read on the looper thread, hence concurrent maps: key,
         * then request id, then the futures.
         */
        final ConcurrentMap<String, ConcurrentMap<Integer, List<? extends Future<?>>>> futuresByKey = new ConcurrentHashMap<>();

        public FuturesHandler(final Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(final Message msg) {
            if (Log.isEnabled()) {
                Log.debug("[SSDK:FuturesManagerImpl]", "handleMessage " + msg.what + " msg " + msg + " thread " + Thread.currentThread().getName());
            }
            final String key = (String) msg.obj;
            ConcurrentMap<Integer, List<? extends Future<?>>> scheduledTasks = null;

            // key is null only for flush-all messages from flushFutures, since scheduling with a
            // null key fails at the ConcurrentHashMap lookup.
            if (key != null) {
                scheduledTasks = futuresByKey.get(key);
            }

            switch (msg.what) {
            case MSG_WHAT_SCHEDULED_KILL:
                if (scheduledTasks != null) {
                    final List<? extends Future<?>> taskList = scheduledTasks.remove(msg.arg1);
                    if (taskList != null) {
                        interruptFutures(taskList);
                    }
                } else {
                    Log.warn("[SSDK:FuturesManagerImpl]", "schedulerTasks is null");
                }
                break;
            case MSG_WHAT_FLUSH:
                int maxRequestId = msg.arg1;
                if (key == null) {
                    for (final ConcurrentMap<Integer, List<? extends Future<?>>> scheduledTaskList : futuresByKey.values()) {
                        removeFuturesUpTo(maxRequestId, scheduledTaskList);
                    }
                } else if (scheduledTasks != null) {
                    removeFuturesUpTo(maxRequestId, scheduledTasks);
                }
                break;
            default:
                Log.warn("[SSDK:FuturesManagerImpl]", msg.what + " message not found");
                break;
            }
        }

        private static void removeFuturesUpTo(final int maxRequestId, final Map<Integer, List<? extends Future<?>>> scheduledTasks) {
            // Removing during keySet iteration works because the maps passed here are
            // ConcurrentHashMaps, whose iterators are weakly consistent.
            for (final Integer requestId : scheduledTasks.keySet()) {
                if (requestId <= maxRequestId) {
                    final List<? extends Future<?>> futureList = scheduledTasks.remove(requestId);
                    if (futureList != null && futureList.size() > 0) {
                        interruptFutures(futureList);
                    }
                }
            }
        }
    }
}

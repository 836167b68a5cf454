/*
 * Records request start and finish events and passes them to listeners on a single handler thread.
 * Each public call, from any thread, only posts a Message; RequestStatHandler applies it on its
 * looper, and the listener list and the table of started but unfinished events are changed only in
 * handleMessage. Ids come from an atomic counter and are returned at once, before the start
 * message is handled. An unsubscribe message reports every pending event and then empties the
 * table.
 */
package com.yandex.suggest.network;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import com.yandex.searchlib.network2.RequestStat;
import com.yandex.suggest.helpers.BaseHandlerManager;
import com.yandex.suggest.utils.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestStatManagerImpl extends BaseHandlerManager implements RequestStatManager {

    private final static int ADD_LISTENER = 1;
    private final static int REMOVE_LISTENER = 2;
    private final static int REQUEST_STARTED = 3;
    private final static int REQUEST_FINISHED = 4;
    private final static int REQUESTS_UNSUBSCRIBED = 5;

    /**
     * incrementAndGet keeps ids unique across threads and starts them at 1, so the first two
     * startRequest calls return 1 and 2.
     */
    final AtomicInteger requestIdCounter = new AtomicInteger(0);

    public RequestStatManagerImpl() {
    }

    public final void addRequestStatListener(RequestStatManager.RequestStatListener listener) {
        sendStatMessage("addRequestStatListener", ADD_LISTENER, listener);
    }

    public final void removeRequestStatListener(RequestStatManager.RequestStatListener listener) {
        sendStatMessage("removeRequestStatListener", REMOVE_LISTENER, listener);
    }

    @Override
    public final int startRequest(String sourceType) {
        // The id is taken before posting, so the caller can use it at once, although listeners
        // only see the start event later on the handler thread.
        final int requestId = requestIdCounter.incrementAndGet();
        sendStatMessage("requestStarted", REQUEST_STARTED, new RequestStatEvent(sourceType, requestId));
        return requestId;
    }

    @Override
    public final void finishRequest(String sourceType, int requestId, RequestStat requestStat) {
        // requestId is not checked against earlier startRequest calls; the handler deletes any
        // entry with that id and notifies listeners either way.
        sendStatMessage("requestFinished", REQUEST_FINISHED, new RequestFinishedStatEvent(sourceType, requestId, requestStat));
    }

    public final void notifyRequestsUnsubscribed() {
        sendStatMessage("requestsUnsubscribed", REQUESTS_UNSUBSCRIBED, null);
    }

    final private void sendStatMessage(String verb, int msgWhat, Object obj) {
        // The cast relies on the inherited handler being the RequestStatHandler that createHandler
        // returns.
        final Message msg = ((RequestStatHandler) handler).obtainMessage(msgWhat, obj);
        // Android's sendMessage returns false when the looper is exiting; the result is only
        // logged, and the caller is not told.
        final boolean messageOk = ((RequestStatHandler) handler).sendMessage(msg);
        if (Log.isEnabled()) {
            Log.debug("[SSDK:RequestStatManagerImpl]", verb + " sent " + messageOk + " message " + obj);
        }
    }

    @Override
    public final Handler createHandler(Looper looper) {
        return new RequestStatHandler(looper);
    }

    static final class RequestStatHandler extends Handler {

        /**
         * Listeners are kept in the order they were added. Duplicates are not checked, so a
         * listener added twice is called twice, and a remove drops only its first occurrence.
         */
        final List<RequestStatListener> listeners = new ArrayList<>();
        /**
         * Holds started events that have not finished, keyed by requestId; 100 is only the initial
         * capacity.
         */
        final SparseArray<RequestStatEvent> events = new SparseArray<>(100);

        public RequestStatHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            if (Log.isEnabled()) {
                Log.debug("[SSDK:RequestStatManagerImpl]", "handleMessage " + msg.what + " msg " + msg + " thread " + Thread.currentThread().getName());
            }
            // A message whose what matches no case is ignored.
            switch (msg.what) {
                // Each listener is called once for each pending event, and the table is then
                // cleared so the same requests are not reported again.
                case REQUESTS_UNSUBSCRIBED: {
                    final int eventsSize = events.size();

                    for (int i = 0; i < eventsSize; i++) {
                        final RequestStatEvent event = events.valueAt(i);

                        // A new RequestStatEvent with the same fields is built for each pending
                        // event and shared by all listeners for it. The stored instance is not
                        // passed out a second time.
                        final RequestStatEvent eventCopy = new RequestStatEvent(event.sourceType, event.requestId);

                        for (final RequestStatListener listener : listeners) {
                            // A listener that throws is only logged, so the remaining listeners
                            // still get the event.
                            try {
                                listener.onRequestUnsubscribed(eventCopy);
                            } catch (Exception ex) {
                                logListenerFailure(msg, listener, ex, 3);
                            }
                        }
                    }
                    events.clear();
                }
                return;
                case REQUEST_FINISHED: {
                    // The entry is removed before listeners run. Deleting an absent id does
                    // nothing, so finishing a request that is unknown or was already unsubscribed
                    // still reaches listeners.
                    events.delete(((RequestStatEvent) msg.obj).requestId);
                    for (final RequestStatListener listener : listeners) {
                        try {
                            listener.onRequestFinished((RequestFinishedStatEvent) msg.obj);
                        } catch (Exception ex) {
                            logListenerFailure(msg, listener, ex, 2);
                        }
                    }
                }
                return;
                case REQUEST_STARTED: {
                    // The object stored here is the same one listeners receive. It stays until a
                    // finish message with its id or an unsubscribe message arrives.
                    events.put(((RequestStatEvent) msg.obj).requestId, (RequestStatEvent) msg.obj);
                    for (final RequestStatListener listener : listeners) {
                        try {
                            listener.onRequestStarted((RequestStatEvent) msg.obj);
                        } catch (Exception ex) {
                            logListenerFailure(msg, listener, ex, 1);
                        }
                    }
                }
                return;
                case REMOVE_LISTENER: {
                    listeners.remove(((RequestStatListener) msg.obj));
                }
                return;
                case ADD_LISTENER: {
                    // The listener takes effect only when this message is handled, so it misses
                    // any events that were queued ahead of it.
                    listeners.add(((RequestStatListener) msg.obj));
                }
                return;
            }
        }

        // eventType: 1 - started, 2 - finished, 3 - unsubscribed
        private static void logListenerFailure(Message msg, RequestStatListener listener, Exception ex, int eventType) {
            // Nothing is recorded when logging is off. For an unsubscribe failure msg.obj is null,
            // so the log shows null instead of the event copy.
            if (Log.isEnabled()) {
                Log.debugWithThrowable("[SSDK:RequestStatManagerImpl]", String.format("Stat even sent fail. EventType: %s Event: %s Listener: %s", eventType, msg.obj, listener), ex);
            }
        }
    }
}

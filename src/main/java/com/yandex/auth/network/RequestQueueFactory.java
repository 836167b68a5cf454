/*
 * Lazily creates one process-wide Volley queue from the application context and hands that same
 * queue to every caller.
 */
package com.yandex.auth.network;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.yandex.auth.AmConfig;
import com.yandex.auth.util.AppContextProvider;

/**
 * The one Volley queue of the account manager's requests, started on first use.
 */
public class RequestQueueFactory {
    private static RequestQueue queue;

    /**
     * Every config shares the queue: its requests carry their own hosts.
     */
    public static synchronized RequestQueue create(AmConfig config) {
        // The synchronized method makes this check and the assignment atomic, so two threads
        // calling at the same time still share one queue.
        if (queue == null) {
            queue = Volley.newRequestQueue(AppContextProvider.getInstance());
        }
        return queue;
    }
}

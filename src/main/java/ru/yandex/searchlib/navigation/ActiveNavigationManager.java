/*
 * Tracks in-progress navigation lookups per lowercased query and delivers the result only for the
 * query the caller marks final. start() opens a NavigationSession for each new query and queues a
 * NavigationRetrieveTask on the retriever's executor, which reports back to the session. The
 * session in turn reports to this manager through onNavigationAction or onNavigationError. Results
 * for queries that were not final when they arrived are cached in actions, so a later final start
 * for the same text is answered at once. A result for the final query clears all state and goes to
 * the weakly held listener. The maps are unsynchronized HashMaps, so start, cancel and the
 * callbacks must not run concurrently.
 */
package ru.yandex.searchlib.navigation;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import ru.yandex.searchlib.common.R;
import ru.yandex.searchlib.util.Log;

class ActiveNavigationManager extends NavigationManager implements NavigationSession.NavigationSessionListener {
    private static final String TAG = ActiveNavigationManager.class.getSimpleName();

    /**
     * Shared by every session this manager opens; supplies the context, executor and request
     * machinery.
     */
    private final NavigationRetriever retriever;

    /**
     * Running lookups keyed by lowercased query; an entry is removed when a non-final result or
     * error arrives, and all entries are dropped by clear().
     */
    private final Map<String, NavigationSession> sessions = new HashMap<>();

    /**
     * Results cached for queries that were not final when they arrived. A value may be null when
     * the provider found nothing, and containsKey still treats it as already retrieved.
     */
    private final Map<String, NavigationAction> actions = new HashMap<>();

    private final NavigationActionProvider actionProvider;

    /**
     * Weak, so this manager does not keep the listener alive; if it has been collected, a final
     * result is dropped.
     */
    private final Reference<NavigationListener> listenerRef;

    /**
     * Lowercased key whose result must go to the listener, or null when none is pending. A second
     * final start with other text overwrites it, so the earlier query's result is then only
     * cached.
     */
    private String finalQuery = null;

    @TargetApi(19)
    ActiveNavigationManager(@NonNull NavigationRetriever retriever,
                            @NonNull NavigationActionProvider actionProvider,
                            @NonNull NavigationListener listener) {
        this.retriever = retriever;
        this.actionProvider = actionProvider;
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public final void start(@NonNull Context context, @NonNull String query, boolean isFinal) {
        // Lowercasing makes "Maps" and "maps" share one session and one cached result.
        String key = query.toLowerCase();

        if (Log.isEnabled()) {
            Log.d(TAG, String.format("ActiveNavigationManager.start(\"%s\", %s)",
                    key, isFinal ? "final" : "!final"));
        }

        if (isFinal) {
            // A final query whose result is cached is answered synchronously, and
            // handleNavigationAction resets all state first.
            if (actions.containsKey(key)) {
                if (Log.isEnabled()) {
                    Log.d(TAG, String.format(
                            "Action for \"%s\" is already retrieved, notify listener", key));
                }

                handleNavigationAction(key, actions.get(key));
                return;
            } else {
                if (Log.isEnabled()) {
                    Log.d(TAG, String.format("Set final query to \"%s\"", key));
                }

                // No cached result yet, so the query is remembered as final; the callback for its
                // session compares against this value to decide whether to notify.
                finalQuery = key;
            }
        }

        // A running session means the result will arrive through the callbacks, now matched
        // against finalQuery; a cached action here can only belong to a non-final call, since the
        // final case returned above.
        if (sessions.containsKey(key) || actions.containsKey(key)) {
            return;
        } else {
            if (Log.isEnabled()) {
                Log.d(TAG, String.format(
                        "Neither session nor action is found for \"%s\", start new session", key));
            }
        }

        // The session is given this manager as its listener, so its outcome comes back through
        // onNavigationAction or onNavigationError.
        NavigationSession session = new NavigationSession(
                context,
                key,
                retriever,
                actionProvider,
                this
        );

        sessions.put(key, session);

        if (Log.isEnabled()) {
            Log.d(NavigationSession.TAG, String.format("NavigationSession.retrieve(\"%s\")", session.query));
        }
        // The session is marked retrieving before the task is queued, so the same session is not
        // queued twice.
        if (!session.retrieving && !session.isStarted()) {
            session.retrieving = true;
            if (Log.isEnabled()) {
                Log.d(NavigationSession.TAG, String.format("Retrieve navigations for \"%s\"", session.query));
            }
            NavigationRetriever sessionRetriever = session.retriever;
            String sessionQuery = session.query;
            // The request URL is the server URL resource plus "/speech?query=" and the
            // form-encoded query; for example, "open maps" becomes "open+maps".
            String url = sessionRetriever.context.getString(R.string.searchlib_server_url)
                    + "/speech?query=" + URLEncoder.encode(sessionQuery);
            // The session is passed as the task's NavigationResponseListener, so the network
            // result is delivered to it on the executor's thread.
            sessionRetriever.executor.execute(new NavigationRetrieveTask(sessionRetriever, url, session));
        } else if (Log.isEnabled()) {
            // This branch only logs; start ends here either way.
            if (session.isStarted()) {
                Log.d(NavigationSession.TAG, "Navigation session is already started");
                return;
            }
            Log.d(NavigationSession.TAG, "Navigation session is cancelled");
        }
    }

    @Override
    public final void cancel() {
        if (Log.isEnabled()) {
            Log.d(TAG, "ActiveNavigationManager.cancel()");
        }

        // Each session's reference back to its listener is cleared before the maps are dropped,
        // which detaches sessions that are still running.
        for (NavigationSession session : sessions.values()) {
            session.listenerRef.clear();
        }
        clear();
    }

    @Override
    public final void onNavigationAction(@NonNull String query,
                                         @Nullable NavigationAction action) {
        if (Log.isEnabled()) {
            Log.d(TAG, String.format("ActiveNavigationManager.onNavigationAction(\"%s\", %s)",
                    query, action));
        }

        // Both values are lowercased keys, because sessions are created with the key.
        if (query.equals(finalQuery)) {
            if (Log.isEnabled()) {
                Log.d(TAG, String.format("\"%s\" is a final query, notify listener", query));
            }

            handleNavigationAction(query, action);
        } else {
            if (Log.isEnabled()) {
                Log.d(TAG, String.format("\"%s\" is not final query, remove session and add action",
                        query));
            }

            // The result is not for the final query: the session is finished, and its result
            // (possibly null) is kept for a later final start of the same text.
            sessions.remove(query);
            actions.put(query, action);
        }
    }

    @Override
    public final void onNavigationError(@NonNull String query, @NonNull Exception exception) {
        if (Log.isEnabled()) {
            Log.d(TAG, String.format("ActiveNavigationManager.onNavigationError(\"%s\", \"%s\")",
                    query, exception));
        }

        if (query.equals(finalQuery)) {
            if (Log.isEnabled()) {
                Log.d(TAG, String.format("\"%s\" is a final query, notify listener", query));
            }

            // An error on the final query reaches the listener as a null action, the same as
            // "nothing found".
            handleNavigationAction(query, null);
        } else {
            if (Log.isEnabled()) {
                Log.d(TAG, String.format("\"%s\" is not final query, remove session", query));
            }

            // Nothing is cached on error, so a later start for this text opens a fresh session.
            sessions.remove(query);
        }
    }

    private void handleNavigationAction(@NonNull String query, @Nullable NavigationAction action) {
        if (Log.isEnabled()) {
            Log.d(TAG, String.format("ActiveNavigationManager.handleNavigationAction(\"%s\", %s",
                    query, action));
        }

        // State is reset before notifying, so a listener that starts a new query from inside its
        // callback begins with empty maps and no final query.
        clear();

        NavigationListener listener = listenerRef.get();
        if (listener != null) {
            if (Log.isEnabled()) {
                Log.d(TAG, String.format("Listener is found, call onNavigationAction(\"%s\", %s)",
                        query, action));
            }

            listener.onNavigationAction(query, action);
        } else {
            if (Log.isEnabled()) {
                Log.d(TAG, String.format(
                        "Listener is not found, navigation action %s for \"%s\" will be dropped",
                        action, query));
            }
        }
    }

    private void clear() {
        sessions.clear();
        actions.clear();
        finalQuery = null;
    }
}

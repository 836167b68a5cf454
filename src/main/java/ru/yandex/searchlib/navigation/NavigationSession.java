/*
 * Acts as the retriever's response listener for one query and forwards the outcome to a weakly
 * held NavigationSessionListener. An answer is turned into a NavigationAction by the action
 * provider before it is passed on; an error is passed on as it is. Both paths mark the session
 * finished and no longer retrieving.
 */
package ru.yandex.searchlib.navigation;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * The retrieval of the navigation for one query: it turns the server's answer into an action and
 * tells the listener, while the listener is there.
 */
class NavigationSession implements NavigationRetriever.NavigationResponseListener {
    static final String TAG = "[SL:NavigationSession]";

    interface NavigationSessionListener {
        void onNavigationAction(@NonNull String query, @Nullable NavigationAction action);

        void onNavigationError(@NonNull String query, @NonNull Exception exception);
    }

    @NonNull
    private final Context context;
    @NonNull
    final String query;
    @NonNull
    final NavigationRetriever retriever;
    @NonNull
    private final NavigationActionProvider actionProvider;
    /**
     * Weak, so a pending request does not keep the listener alive. If the listener was collected,
     * the outcome is dropped.
     */
    @NonNull
    final WeakReference<NavigationSessionListener> listenerRef;
    /**
     * Volatile, so a read on another thread sees the value written by the callbacks.
     */
    volatile boolean retrieving;
    private volatile boolean finished;

    NavigationSession(@NonNull final Context context,
                      @NonNull final String query,
                      @NonNull final NavigationRetriever retriever,
                      @NonNull final NavigationActionProvider actionProvider,
                      @NonNull final NavigationSessionListener listener) {
        this.context = context;
        this.query = query;
        this.retriever = retriever;
        this.actionProvider = actionProvider;
        this.listenerRef = new WeakReference<>(listener);
    }

    /**
     * @return whether the answer already came
     */
    boolean isStarted() {
        return finished;
    }

    @Override
    public void onResponse(@Nullable final NavigationResponse response) {
        // Both flags are set before the listener is called, so a listener that checks the session
        // sees it finished.
        finished = true;
        retrieving = false;
        // Read once, so the listener cannot be cleared between the null check and the call.
        final NavigationSessionListener listener = listenerRef.get();
        if (listener != null) {
            // A null response gives a null action without asking the provider.
            listener.onNavigationAction(query, response != null ? actionProvider.provide(context, response) : null);
        }
    }

    @Override
    public void onError(@NonNull final Exception exception) {
        finished = true;
        retrieving = false;
        final NavigationSessionListener listener = listenerRef.get();
        if (listener != null) {
            listener.onNavigationError(query, exception);
        }
    }
}

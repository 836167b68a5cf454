/*
 * Holds the dependencies shared by every lookup: the application context used for the server URL
 * resource, a JSON adapter created once, the executor that runs NavigationRetrieveTask, and the
 * factory for request executors. ActiveNavigationManager and NavigationRetrieveTask read its
 * fields directly.
 */
package ru.yandex.searchlib.navigation;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.searchlib.network2.RequestExecutorFactory;

import java.util.concurrent.Executor;

import ru.yandex.searchlib.json.JsonAdapter;
import ru.yandex.searchlib.json.JsonAdapterFactory;

public class NavigationRetriever {
    final Context context;
    final JsonAdapter<NavigationResponse> adapter;
    final Executor executor;
    final RequestExecutorFactory executorFactory;

    public NavigationRetriever(@NonNull Context context,
                               @NonNull JsonAdapterFactory<NavigationResponse> adapterFactory,
                               @NonNull Executor executor,
                               @NonNull RequestExecutorFactory executorFactory) {
        // The application context is kept, so holding this object does not keep an Activity alive.
        this.context = context.getApplicationContext();
        // Created once here and shared by every NavigationRequest.
        this.adapter = adapterFactory.createAdapter();
        this.executor = executor;
        this.executorFactory = executorFactory;
    }

    /**
     * Receives the outcome of one NavigationRetrieveTask; ActiveNavigationManager passes each
     * NavigationSession as this listener.
     */
    interface NavigationResponseListener {
        void onResponse(@Nullable NavigationResponse response);
        void onError(@NonNull Exception exception);
    }
}

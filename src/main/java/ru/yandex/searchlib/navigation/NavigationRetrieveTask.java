/*
 * Runnable queued on the retriever's executor. It runs one NavigationRequest through a request
 * executor from the factory, then calls the listener once: onResponse with the parsed response, or
 * onError with the caught network, status or parse exception. Both callbacks run on the executor's
 * thread.
 */
package ru.yandex.searchlib.navigation;

import android.support.annotation.NonNull;

import com.yandex.searchlib.network2.BadResponseCodeException;
import com.yandex.searchlib.network2.IncorrectResponseException;

import java.io.IOException;
import java.io.InterruptedIOException;

import ru.yandex.searchlib.util.Log;

class NavigationRetrieveTask implements Runnable {
    @NonNull
    final NavigationRetriever retriever;

    @NonNull
    final NavigationRetriever.NavigationResponseListener listener;

    @NonNull
    final String url;

    NavigationRetrieveTask(@NonNull NavigationRetriever retriever, @NonNull String url,
                           @NonNull NavigationRetriever.NavigationResponseListener listener) {
        this.retriever = retriever;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void run() {
        Exception error = null;
        NavigationResponse response = null;

        try {
            response = retriever.executorFactory.<NavigationResponse>create().execute(
                    new NavigationRequest(url, retriever.adapter));
        } catch (InterruptedException | InterruptedIOException e) {
            error = e;
            Log.e("SearchLib:NavigationRetriever", "Interrupted", e);
            // Catching the interrupt clears the thread's interrupted status, so it is set again
            // for the executor's thread to see.
            Thread.currentThread().interrupt();
        } catch (IOException e) {
            error = e;
            Log.e("SearchLib:NavigationRetriever", "No network: ", e);
        } catch (BadResponseCodeException e) {
            error = e;
            Log.e("SearchLib:NavigationRetriever", "Bad response code", e);
        } catch (IncorrectResponseException e) {
            error = e;
            Log.e("SearchLib:NavigationRetriever", "Error while parsing response", e);
        }

        // Exactly one callback runs for each caught outcome, and the error takes precedence over
        // any response.
        if (error == null) {
            listener.onResponse(response);
        } else {
            listener.onError(error);
        }
    }
}

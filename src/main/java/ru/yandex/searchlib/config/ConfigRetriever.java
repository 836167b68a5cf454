/*
 * Fetches the install type in the background and stores it in local preferences, so later runs
 * skip the network. start calls retrieveConfig, which queues one task on the network executor; the
 * task runs a ConfigRequest only when no install type is stored and a tracking id exists.
 * Transient failures go to scheduleRetry, which posts retrieveConfig to a main-looper Handler
 * after a back-off delay. retryCount and backOff are shared between the task thread and that
 * Handler.
 */
package ru.yandex.searchlib.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import ru.yandex.searchlib.json.StandaloneJsonAdapterFactory;
import ru.yandex.searchlib.network.ExponentialBackOff;
import ru.yandex.searchlib.network.HttpRequestExecutor;
import ru.yandex.searchlib.network.NetworkExecutorProvider;
import ru.yandex.searchlib.network.Parser;
import ru.yandex.searchlib.preferences.LocalPreferences;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.NetworkUtil;

public class ConfigRetriever {
    private static final long MAX_BACKOFF_MILLIS = TimeUnit.SECONDS.toMillis(20);
    private static final long INITIAL_BACKOFF_MILLIS = TimeUnit.MILLISECONDS.toMillis(500);

    private static final String LOG_TAG = "SearchLib:ConfigRetriever";
    /**
     * Because scheduleRetry checks with a post-increment, at most five retries are posted until a
     * refused retry resets the counter.
     */
    private static final int MAX_RETRIES = 5;

    @NonNull
    private final StandaloneJsonAdapterFactory jsonAdapterFactory;
    @NonNull
    private final Handler handler = new Handler(Looper.getMainLooper());
    @NonNull
    private final Executor networkExecutor;
    @NonNull
    private final NetworkExecutorProvider networkExecutorProvider;
    @NonNull
    private final LocalPreferencesHelper localPreferences;
    @NonNull
    private final Context context;
    private int retryCount = 0;
    private ExponentialBackOff backOff = new ExponentialBackOff(INITIAL_BACKOFF_MILLIS, MAX_BACKOFF_MILLIS);
    /**
     * Volatile because it is set on the calling thread and cleared on the executor thread; while
     * it is set, retrieveConfig queues nothing.
     */
    private volatile boolean requestInProgress;

    public ConfigRetriever(@NonNull Context context, @NonNull Executor networkExecutor,
                           @NonNull NetworkExecutorProvider networkExecutorProvider,
                           @NonNull LocalPreferencesHelper localPreferences,
                           @NonNull StandaloneJsonAdapterFactory jsonAdapterFactory) {
        this.context = context;
        this.networkExecutor = networkExecutor;
        this.networkExecutorProvider = networkExecutorProvider;
        this.localPreferences = localPreferences;
        this.jsonAdapterFactory = jsonAdapterFactory;
    }

    public void start() {
        retrieveConfig();
    }

    private void retrieveConfig() {
        if (!requestInProgress) {
            requestInProgress = true;
            networkExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    LocalPreferences localPreferences = ConfigRetriever.this.localPreferences.getLocalPreferences();
                    try {
                        String installType = localPreferences.getInstallType();
                        // Once an install type is stored, every later run ends here, which is also
                        // how the fallback below stops further requests.
                        if (!TextUtils.isEmpty(installType)) {
                            Log.d(LOG_TAG, "already have install type, skip config retrieving");
                            return;
                        }
                        String trackingId = localPreferences.getTrackingId();
                        if (TextUtils.isEmpty(trackingId)) {
                            Log.d(LOG_TAG, "No tracking id, skip config retrieving");
                            return;
                        }
                        ConfigResponse configResponse = networkExecutorProvider.<ConfigResponse>create().build()
                                .executeRequest(new ConfigRequest(jsonAdapterFactory, trackingId));
                        localPreferences.setInstallType(configResponse.getInstallType());
                    } catch (InterruptedException | InterruptedIOException e) {
                        Log.d(LOG_TAG, "Interrupted");
                        // Restores the interrupt status for the executor; an interrupted task
                        // schedules no retry.
                        Thread.currentThread().interrupt();
                    } catch (IOException | Parser.IncorrectResponseException e) {
                        Log.d(LOG_TAG, "", e);
                        scheduleRetry();
                    } catch (HttpRequestExecutor.BadResponseCodeException e) {
                        int responseCode = e.getResponseCode();
                        // Retryable codes go to scheduleRetry; any other code stores "optin", so
                        // the guard above skips all later attempts.
                        if (NetworkUtil.isRetryableResponseCode(responseCode)) {
                            scheduleRetry();
                        } else {
                            localPreferences.setInstallType("optin");
                        }
                        Log.d(LOG_TAG, "Bad response code: " + responseCode, e);
                    } finally {
                        // Runs on every path, including the early returns, so a posted retry or a
                        // later start is not blocked.
                        requestInProgress = false;
                        Log.v(LOG_TAG, "finish request");
                    }
                }
            });
        }
    }

    private void scheduleRetry() {
        // If the network type is not 1, the counter is left as it is and the state resets;
        // otherwise counts 0 to 4 pass, so the sixth consecutive failure resets instead of
        // retrying.
        if (NetworkUtil.getNetworkType(context) == 1 && retryCount++ < MAX_RETRIES) {
            long delay = backOff.getDelay();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Only re-enters retrieveConfig, which moves the work back to the network
                    // executor and does nothing if a request is still in progress.
                    retrieveConfig();
                }
            }, delay);
        } else {
            // Gives the next run of failures a fresh retry budget and starting delay; a successful
            // request does not reset these.
            retryCount = 0;
            backOff = new ExponentialBackOff(INITIAL_BACKOFF_MILLIS, MAX_BACKOFF_MILLIS);
        }
    }
}

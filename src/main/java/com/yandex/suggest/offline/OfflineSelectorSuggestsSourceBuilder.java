/*
 * The built source asks the online source first. It falls back to the offline source only when the
 * online fetch throws SuggestsSourceException, which fetch also raises for timeouts and other
 * errors. Each fetch runs as a task on one static thread pool while the caller waits up to the
 * timeout. Intent suggest changes and reset go to the online source, then the offline one, so an
 * exception from the online source stops the offline call.
 */
package com.yandex.suggest.offline;

import androidx.annotation.NonNull;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.SuggestResponse;
import com.yandex.suggest.composite.AbstractSuggestsSource;
import com.yandex.suggest.composite.IllegalSuggestException;
import com.yandex.suggest.composite.SuggestsSource;
import com.yandex.suggest.composite.SuggestsSourceBuilder;
import com.yandex.suggest.composite.SuggestsSourceException;
import com.yandex.suggest.composite.SuggestsSourceResult;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Builds a source that takes the suggests from the online source and, when it fails or gives no
 * answer within its timeout, from the offline one, with the online error attached: the one
 * strategy that the selection knows. Changes of the history go to both.
 */
public final class OfflineSelectorSuggestsSourceBuilder implements SuggestsSourceBuilder {

    /**
     * Static, so all builders and sources share it. A cached pool starts threads as needed and
     * reuses idle ones.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private final SuggestsSourceBuilder onlineSourceBuilder;
    private final SuggestsSourceBuilder offlineSourceBuilder;
    /**
     * Passed to Future.get in milliseconds. Zero or less stops the wait at once unless the fetch
     * has already finished.
     */
    private final long onlineTimeoutMillis;
    private final long offlineTimeoutMillis;

    public OfflineSelectorSuggestsSourceBuilder(@NonNull final SuggestsSourceBuilder onlineSourceBuilder,
                                                @NonNull final SuggestsSourceStrategyFactory strategyFactory,
                                                @NonNull final SuggestsSourceBuilder offlineSourceBuilder,
                                                final long onlineTimeoutMillis, final long offlineTimeoutMillis) {
        this.onlineSourceBuilder = onlineSourceBuilder;
        this.offlineSourceBuilder = offlineSourceBuilder;
        this.onlineTimeoutMillis = onlineTimeoutMillis;
        this.offlineTimeoutMillis = offlineTimeoutMillis;
    }

    @NonNull
    @Override
    public SuggestsSource build(@NonNull final SuggestProvider provider, @NonNull final String clientId,
                                @NonNull final SuggestState suggestState, @NonNull final RequestStatManager statManager,
                                @NonNull final FuturesManager futuresManager) {
        // Both sources are built with the same provider, state, statistics and futures manager.
        return new OfflineSelectorSuggestsSource(
                onlineSourceBuilder.build(provider, clientId, suggestState, statManager, futuresManager),
                offlineSourceBuilder.build(provider, clientId, suggestState, statManager, futuresManager));
    }

    /**
     * An inner class, so it reads the enclosing builder's timeouts.
     */
    final class OfflineSelectorSuggestsSource extends AbstractSuggestsSource {
        private final SuggestsSource onlineSource;
        private final SuggestsSource offlineSource;

        OfflineSelectorSuggestsSource(final SuggestsSource onlineSource, final SuggestsSource offlineSource) {
            this.onlineSource = onlineSource;
            this.offlineSource = offlineSource;
        }

        @NonNull
        @Override
        public String getName() {
            return "OFFLINE_SELECTOR";
        }

        @NonNull
        @Override
        public SuggestsSourceResult fetchSuggests(@NonNull final String query, final int fetchIndex)
                throws SuggestsSourceException, InterruptedException {
            try {
                // An InterruptedException is not caught here; it propagates without trying the
                // offline source.
                return fetch(onlineSource, query, fetchIndex, onlineTimeoutMillis);
            } catch (SuggestsSourceException onlineError) {
                // If the offline fetch also fails, its exception propagates as is, without the
                // online error.
                final SuggestsSourceResult result = fetch(offlineSource, query, fetchIndex, offlineTimeoutMillis);
                // A new list leaves the offline source's own list untouched. For example, one
                // offline exception plus the online error gives a list of two, offline first.
                result.exceptions = result.exceptions == null
                        ? new ArrayList<SuggestsSourceException>(1) : new ArrayList<>(result.exceptions);
                result.exceptions.add(onlineError);
                return result;
            }
        }

        @Override
        public void addIntentSuggest(@NonNull final SuggestResponse.IntentSuggest suggest)
                throws SuggestsSourceException, IllegalSuggestException {
            // The online source is updated first; if it throws, the offline source is not updated.
            onlineSource.addIntentSuggest(suggest);
            offlineSource.addIntentSuggest(suggest);
        }

        @Override
        public void removeIntentSuggest(@NonNull final SuggestResponse.IntentSuggest suggest)
                throws SuggestsSourceException, IllegalSuggestException {
            onlineSource.removeIntentSuggest(suggest);
            offlineSource.removeIntentSuggest(suggest);
        }

        @Override
        public void reset() {
            onlineSource.reset();
            offlineSource.reset();
        }
    }

    /**
     * Fetches from the source on the builder's threads, waiting at most the timeout; a timeout or
     * any error but an interruption comes back as the source's SuggestsSourceException.
     */
    static SuggestsSourceResult fetch(final SuggestsSource source, final String query, final int fetchIndex,
                                      final long timeoutMillis) throws SuggestsSourceException, InterruptedException {
        // Runs on a pool thread, so the calling thread can stop waiting at the timeout.
        final Future<SuggestsSourceResult> future = executor.submit(new Callable<SuggestsSourceResult>() {
            @Override
            public SuggestsSourceResult call() throws Exception {
                return source.fetchSuggests(query, fetchIndex);
            }
        });
        try {
            return future.get(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            final Throwable cause = e.getCause();
            // The source's own exception is rethrown unchanged. Any other failure, including an
            // interruption inside the task, is wrapped under the source's name.
            if (cause instanceof SuggestsSourceException) {
                throw (SuggestsSourceException) cause;
            }
            throw new SuggestsSourceException(source.getName(), cause, "GET");
        } catch (TimeoutException e) {
            // cancel(true) interrupts the pool thread, so a source that honours interruption stops
            // its timed-out fetch.
            future.cancel(true);
            throw new SuggestsSourceException(source.getName(), e, "GET");
        } catch (InterruptedException e) {
            // The task is cancelled before the caller's interruption is rethrown, so the fetch
            // does not keep running.
            future.cancel(true);
            throw e;
        }
    }
}

/*
 * Queries a set of primary and a set of secondary suggest sources in parallel on a cached thread
 * pool and merges their groups into one container. fetchSuggests submits every source through one
 * CompletionService. It then takes finished futures until each primary has finished or the
 * deadline passes, so secondaries are kept only if they finish within that window. Results and
 * errors are stored by slot, primaries first, and slots left empty become timeout errors. Intent
 * add, intent remove and reset calls go to both lists, and every fetch ends by handing its futures
 * to the shared FuturesManager.
 */
package com.yandex.suggest.composite;

import android.util.SparseArray;

import com.yandex.suggest.SuggestResponse;
import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.network.RequestStatManager;
import com.yandex.suggest.utils.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class SimpleMixerSuggestsSource extends AbstractSuggestsSource {

    private static final String TAG = "[SSDK:SimpleMixerSuggestsSource]";

    private final RequestStatManager requestStatManager;
    /**
     * Receives each fetch's futures: cancelFutures on interrupt, and scheduleFuturesKill with
     * cancelTimeoutMs on every exit from fetchSuggests.
     */
    private final FuturesManager futuresManager;
    private final List<SuggestsSource> sources;
    private final List<SuggestsSource> secondarySources;
    /**
     * Wait budget per fetch in milliseconds, measured from just before the requests are submitted;
     * -1 means the fetch waits without a deadline.
     */
    private final long timeoutMs;
    /**
     * Passed to scheduleFuturesKill along with every fetch's futures.
     */
    private final long cancelTimeoutMs;
    /**
     * Runs the requests to the sources
     */
    private final Executor executor;

    /**
     * When sources is null, the secondary list takes over as the primary list and secondarySources
     * becomes null, so fetchSuggests waits for those sources instead of keeping them only if they
     * are quick. Either list may still be null or empty afterwards.
     */
    SimpleMixerSuggestsSource(final RequestStatManager requestStatManager,
                              final FuturesManager futuresManager,
                              final List<SuggestsSource> sources,
                              final List<SuggestsSource> secondarySources,
                              final long timeoutMs,
                              final long cancelTimeoutMs) {
        this.requestStatManager = requestStatManager;
        this.futuresManager = futuresManager;
        if (sources == null) {
            this.sources = secondarySources;
            this.secondarySources = null;
        } else {
            this.sources = sources;
            this.secondarySources = secondarySources;
        }
        this.timeoutMs = timeoutMs;
        this.cancelTimeoutMs = cancelTimeoutMs;
        // A cached pool starts a new thread whenever none is idle, so all sources of one fetch run
        // at the same time.
        executor = Executors.newCachedThreadPool();
    }

    @Override
    public SuggestsSourceResult fetchSuggests(String query, int count)
            throws SuggestsSourceException, InterruptedException {
        // A null list counts as zero sources; when both counts are zero the call returns an empty
        // result without submitting anything.
        final int sourcesCount = sources != null ? sources.size() : 0;
        final int secondaryCount = secondarySources != null ? secondarySources.size() : 0;
        if (sourcesCount == 0 && secondaryCount == 0) {
            return SuggestsSourceResult.empty("SIMPLEMIXER");
        }
        final long startTime = System.currentTimeMillis();
        // A timeoutMs of -1 means no deadline. In that mode the loop below blocks until every
        // primary source has answered.
        long timeLeft = timeoutMs;
        final List<Future<SuggestsSourceResult>> futures = new ArrayList<>(sourcesCount);
        final List<Future<SuggestsSourceResult>> secondaryFutures = new ArrayList<>(secondaryCount);
        List<SuggestsSourceException> errors = null;
        // Slots 0 to sourcesCount-1 hold primaries in list order and the rest hold secondaries;
        // with 2 primaries and 1 secondary, the secondary lands in slot 2. The results array and
        // the error map both use this numbering.
        final int capacity = sourcesCount + secondaryCount;
        final SuggestsSourceResult[] resultsArray = new SuggestsSourceResult[capacity];
        final SuggestsContainer.Builder builder
                = new SuggestsContainer.Builder("SIMPLEMIXER");
        int completed = 0;
        SparseArray<SuggestsSourceException> requestErrors = null;
        final CompletionService<SuggestsSourceResult> completionService =
                new ExecutorCompletionService<>(executor);
        try {
            // Primaries are submitted before secondaries, and each futures list keeps source
            // order, which the indexOf lookups below rely on to map a finished future back to its
            // slot.
            submitRequests(query, count, sources, futures, completionService);
            submitRequests(query, count, secondarySources, secondaryFutures, completionService);
            // wait until every primary source has answered or nothing more arrives in time
            while (completed < sourcesCount) {
                if (timeoutMs != -1L) {
                    // The remaining budget is recomputed on each pass: with timeoutMs 300 and 120
                    // ms elapsed, poll waits at most 180 ms. Once it is zero or below, poll
                    // returns only a future that has already finished, so the loop ends as soon as
                    // none is ready.
                    timeLeft = timeoutMs - (System.currentTimeMillis() - startTime);
                }
                final Future<SuggestsSourceResult> future;
                if (timeoutMs != -1) {
                    // wait for any source
                    future = completionService.poll(timeLeft, TimeUnit.MILLISECONDS);
                } else {
                    future = completionService.take();
                }
                if (future != null) {
                    int id = -1;
                    try {
                        // Cancelled futures are skipped without being counted, so they fill no
                        // slot.
                        if (!future.isDone() || future.isCancelled()) {
                            continue;
                        }
                        // completed counts primary futures only and is raised before get(), so a
                        // primary that fails still counts as finished, while a secondary never
                        // moves the loop toward its end.
                        id = futures.indexOf(future);
                        if (id != -1) {
                            completed++;
                        } else {
                            id = secondaryFutures.indexOf(future) + sourcesCount;
                        }
                        final SuggestsSourceResult sourceResult = future.get();
                        resultsArray[id] = sourceResult;
                    } catch (ExecutionException e) {
                        Log.errorWithThrowable(TAG, "Source error ", e);
                        if (requestErrors == null) {
                            requestErrors = new SparseArray<>(capacity);
                        }
                        // The error is stored under the slot id found above. A
                        // SuggestsSourceException thrown by the source is kept as it is; any other
                        // cause is wrapped with that slot's source name and operation GET.
                        final Throwable cause = e.getCause();
                        final SuggestsSourceException exception;
                        if (cause instanceof SuggestsSourceException) {
                            final SuggestsSourceException sourceException = (SuggestsSourceException) cause;
                            exception = sourceException;
                            if (Log.isEnabled()) {
                                Log.debug(TAG, "id(" + id + "): " + exception.sourceName
                                        + " of " + exception.operation);
                            }
                        } else {
                            final String name = id < sourcesCount
                                    ? sources.get(id).getName()
                                    : secondarySources == null ? "SIMPLEMIXER"
                                    : secondarySources.get(id - sourcesCount).getName();
                            exception = new SuggestsSourceException(name,
                                    cause, "GET");
                        }
                        requestErrors.put(id, exception);
                    }
                } else {
                    // A null from poll means the deadline passed with no finished future;
                    // primaries still running are left behind and become timeout errors below.
                    break;
                }
            }
            if (Log.isEnabled()) {
                Log.debug(TAG, "Succeed: " + completed + " of " + sourcesCount
                        + ". Time left: " + timeLeft);
            }
            // Walks the slots in order, so the primaries' groups come first in list order,
            // followed by the secondaries' groups.
            for (int i = 0; i < resultsArray.length; i++) {
                final SuggestsSourceResult sourceResult = resultsArray[i];
                if (sourceResult == null) {
                    if (requestErrors == null) {
                        requestErrors = new SparseArray<>(capacity);
                    }
                    // A slot with neither a result nor a recorded error belongs to a source that
                    // did not finish in time, so it gets a SuggestsSourceException wrapping
                    // TimeoutException. Because of this, requestErrors is non-null whenever any
                    // slot is empty.
                    if (requestErrors.get(i) == null) {
                        final SuggestsSource source = i < sourcesCount
                                ? sources.get(i) : secondarySources.get(i - sourcesCount);
                        final SuggestsSourceException exception = new SuggestsSourceException(source.getName(),
                                new TimeoutException(), "GET");
                        requestErrors.put(i, exception);
                    }
                    continue;
                }
                final SuggestsContainer container = sourceResult.container;
                // Prefetch suggests are taken from slot 0 only; if that slot has no result, the
                // builder's prefetchSuggests is never set.
                if (i == 0) {
                    builder.prefetchSuggests = container.getPrefetchSuggests();
                }
                for (int j = 0; j < container.getGroupCount(); j++) {
                    final SuggestsContainer.Group group = container.getGroup(j);
                    // Each group from a source is copied into a group obtained from newGroup,
                    // carrying its title, subtitle, visibility, weight and suggests.
                    final SuggestsContainer.Group.GroupBuilder groupBuilder = builder.newGroup();
                    groupBuilder.title = group.title;
                    groupBuilder.subtitle = group.subtitle;
                    groupBuilder.visible = group.visible;
                    groupBuilder.weight = group.weight;
                    groupBuilder
                            .addSuggests(container.getGroupSuggests(j))
                            .build();
                }
            }
            final SuggestsContainer suggestsContainer = builder.build();
            // errors stays null only when every slot produced a result; otherwise it lists the
            // errors in ascending slot order.
            errors = toList(requestErrors);

            return new SuggestsSourceResult(suggestsContainer, errors);
        } catch (InterruptedException e) {
            // An interrupt while waiting cancels both lists through futuresManager and is then
            // rethrown, so the caller still sees the InterruptedException.
            cancelFutures(futures);
            cancelFutures(secondaryFutures);
            throw e;
        } finally {
            // Runs on every exit, including a normal return, so all futures, finished or still
            // running, are handed to scheduleFuturesKill with cancelTimeoutMs.
            awaitFutures(futures);
            awaitFutures(secondaryFutures);
        }
    }

    /**
     * Submits one task per source, each calling that source's fetchSuggests with the same query
     * and count; a null list submits nothing and leaves futures empty.
     */
    private void submitRequests(final String query, final int count,
                                Collection<SuggestsSource> sources,
                                Collection<Future<SuggestsSourceResult>> futures,
                                CompletionService<SuggestsSourceResult> completionService) {
        if (sources == null) {
            return;
        }
        for (final SuggestsSource source : sources) {
            futures.add(completionService.submit(new Callable<SuggestsSourceResult>() {
                @Override
                public SuggestsSourceResult call() throws Exception {
                    return source.fetchSuggests(query, count);
                }
            }));
        }
    }

    @Override
    public void removeIntentSuggest(SuggestResponse.IntentSuggest suggest)
            throws SuggestsSourceException, IllegalSuggestException {
        // Both lists are attempted even when the first one fails, and errors are reported only
        // after both have been tried.
        final Exception deleteFromSources = deleteFromSources(suggest, sources);
        final Exception deleteFromSecondarySources = deleteFromSources(suggest, secondarySources);
        reportErrors("DELETE", deleteFromSources, deleteFromSecondarySources);
    }

    @Override
    public void addIntentSuggest(SuggestResponse.IntentSuggest suggest)
            throws SuggestsSourceException, IllegalSuggestException {
        final Exception addToSources = addToSources(suggest, sources);
        final Exception addToSecondarySources = addToSources(suggest, secondarySources);
        reportErrors("ADD", addToSources, addToSecondarySources);
    }

    @Override
    public void reset() {
        clearSources(sources);
        clearSources(secondarySources);
    }

    @Override
    public String getName() {
        return "SIMPLEMIXER";
    }

    /**
     * Calls handleError for each non-null exception in argument order, primary before secondary;
     * if handleError throws for the first one, the second is never reported.
     */
    private void reportErrors(final String operation,
                              final Exception... exceptions)
            throws SuggestsSourceException, IllegalSuggestException {
        for (final Exception exception : exceptions) {
            if (exception != null) {
                handleError(exception, operation);
            }
        }
    }

    /**
     * Every source in the list is tried. Only the last exception thrown is returned and earlier
     * ones are dropped; null means no source failed.
     */
    private static Exception deleteFromSources(final SuggestResponse.IntentSuggest suggest,
                                               final Collection<SuggestsSource> sources) {
        Exception exception = null;
        if (sources != null) {
            for (final SuggestsSource source : sources) {
                try {
                    source.removeIntentSuggest(suggest);
                } catch (Exception e) {
                    exception = e;
                }
            }
        }
        return exception;
    }

    /**
     * Same rules as deleteFromSources: every source is tried and only the last failure is
     * returned.
     */
    private static Exception addToSources(final SuggestResponse.IntentSuggest suggest,
                                          final Collection<SuggestsSource> sources) {
        Exception exception = null;
        if (sources != null) {
            for (final SuggestsSource source : sources) {
                try {
                    source.addIntentSuggest(suggest);
                } catch (Exception e) {
                    exception = e;
                }
            }
        }
        return exception;
    }

    private static void clearSources(final Collection<SuggestsSource> sources) {
        if (sources != null) {
            for (final SuggestsSource source : sources) {
                source.reset();
            }
        }
    }

    private void cancelFutures(final List<Future<SuggestsSourceResult>> slowFutures) {
        // Empty lists skip the call to futuresManager entirely.
        if (slowFutures.size() > 0) {
            futuresManager.cancelFutures(slowFutures);
        }
    }

    private void awaitFutures(final List<Future<SuggestsSourceResult>> futures) {
        if (futures.size() > 0) {
            futuresManager.scheduleFuturesKill("SIMPLEMIXER", futures, cancelTimeoutMs);
        }
    }

    /**
     * Returns null for a null map; otherwise it returns the values in ascending key order, which
     * here is slot order.
     */
    private static <T> List<T> toList(final SparseArray<T> sparseArray) {
        List<T> list = null;
        if (sparseArray != null) {
            list = new ArrayList<>(sparseArray.size());
            for (int i = 0; i < sparseArray.size(); i++) {
                list.add(sparseArray.valueAt(i));
            }
        }
        return list;
    }
}

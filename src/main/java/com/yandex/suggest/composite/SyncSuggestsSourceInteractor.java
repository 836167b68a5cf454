/*
 * Keeps one current SuggestsSource built from the provider's source builder and runs its work off
 * the main thread, reporting results and errors to a single listener on the main thread.
 * requestSuggestsWithState must be called first to build the source; until then requestSuggests
 * does nothing. Fetches run on an InterruptExecutor and are tracked in requestSubscriptions, which
 * cancelAll drops along with the shared futures and the executor's work. Intent updates run on the
 * worker executor under a separate subscription set that cancelAll does not touch.
 */
package com.yandex.suggest.composite;

import com.yandex.searchlib.reactive.CompositeSubscription;
import com.yandex.searchlib.reactive.InterruptExecutor;
import com.yandex.searchlib.reactive.Observable;
import com.yandex.searchlib.reactive.SuggestsErrorSubscriber;
import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.SuggestResponse;
import com.yandex.suggest.helpers.FuturesManagerImpl;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;
import com.yandex.suggest.utils.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

final class SyncSuggestsSourceInteractor implements SuggestsSourceInteractor {

    private static final String TAG = "[SSDK:SyncSSInteractor]";

    private final SuggestProviderInternal provider;
    private final RequestStatManager statManager;
    private final SuggestsSourceBuilder sourceBuilder;
    /**
     * Set only by addListener and read on the main thread when results or errors arrive; while it
     * is null, nothing is delivered.
     */
    SuggestsSourceListener listener;
    private final CompositeSubscription requestSubscriptions = new CompositeSubscription();
    private final CompositeSubscription updateSubscriptions = new CompositeSubscription();
    /**
     * Passed to every source built in requestSuggestsWithState, so flushFutures in cancelAll
     * reaches futures those sources registered.
     */
    private final FuturesManagerImpl futuresManager;
    private final InterruptExecutor interruptExecutor;
    /**
     * The current source: null until requestSuggestsWithState is called and again after cancel.
     */
    SuggestsSource source;

    SyncSuggestsSourceInteractor(final SuggestProvider provider, final RequestStatManager statManager) {
        this.provider = (SuggestProviderInternal) provider;
        this.statManager = statManager;
        this.sourceBuilder = this.provider.getParameters().sourceBuilder;
        this.futuresManager = new FuturesManagerImpl();
        this.interruptExecutor = new InterruptExecutor();
    }

    @Override
    public void addListener(final SuggestsSourceListener listener) {
        // Setting a listener also runs cancelAll, so any fetch already in flight is cancelled.
        this.listener = listener;
        cancelAll();
    }

    @Override
    public void requestSuggestsWithState(String query, SuggestState state) {
        // Builds a new source for this query and state; the previous source is replaced without
        // being reset or cancelled.
        this.source = sourceBuilder.build(provider, query, state, statManager, futuresManager);
    }

    @Override
    public void cancel() {
        cancelAll();
        // After cancelAll, the source is reset and cleared, so requestSuggests does nothing until
        // the next requestSuggestsWithState.
        SuggestsSource source = this.source;
        if (source != null) {
            source.reset();
            this.source = null;
        }
    }

    @Override
    public void requestSuggests(final String query, final int count) {
        // Captures the current source so the task keeps using it even if the field is replaced or
        // cleared before the task runs.
        final SuggestsSource source = this.source;
        if (source == null) {
            return;
        }
        this.requestSubscriptions.add(withExecutors(Observable
                .create(new Callable<SuggestsSourceResult>() {
                    @Override
                    public SuggestsSourceResult call() throws Exception {
                        return source.fetchSuggests(query, count);
                    }
                }), interruptExecutor)
                .subscribe(new SuggestsErrorSubscriber<SuggestsSourceResult>() {

                    @Override
                    public void onNext(final SuggestsSourceResult result) {
                        if (listener != null) {
                            // For each result, the listener's onResult is called before its
                            // onStarted.
                            listener.onResult(result);
                            listener.onStarted();
                        }
                    }

                    @Override
                    public void onError(final Throwable error) {
                        // An InterruptedException is only logged and never reaches the listener.
                        // Any other error goes first to the base subscriber and then to the
                        // listener, wrapped with an empty source name and operation GET.
                        if (error instanceof InterruptedException) {
                            if (Log.isEnabled()) {
                                Log.debug(TAG, "Interrupted");
                            }
                        } else {
                            super.onError(error);
                            if (listener != null) {
                                listener.onError(new SuggestsSourceException("", error, "GET"));
                            }
                        }
                    }
                }));
    }

    /**
     * Runs the observable's work on the given executor and delivers its result on the main thread.
     */
    private static <T> Observable<T> withExecutors(Observable<T> observable, Executor subscribeExecutor) {
        // Sets both executors on the given observable and returns that same instance.
        observable.subscribeExecutor = subscribeExecutor;
        observable.resultExecutor = Observable.mainThreadExecutor();
        return observable;
    }

    private void cancelAll() {
        // Drops the fetch subscriptions, flushes the futures registered with the shared
        // futuresManager, then cancels the interrupt executor. updateSubscriptions are left
        // running.
        requestSubscriptions.unsubscribe();
        futuresManager.flushFutures();
        interruptExecutor.cancel();
    }

    @Override
    public void addIntentSuggest(final SuggestResponse.IntentSuggest suggest) {
        if (Log.isEnabled()) {
            Log.debug(TAG, String.format("Delete suggest %s from source %s", suggest, source));
        }
        final SuggestsSource source = this.source;
        if (source != null) {
            // Runs on the worker executor against the captured source and is tracked in
            // updateSubscriptions; errors pass through the base subscriber and are then logged.
            this.updateSubscriptions.add(withExecutors(Observable
                    .create(new Callable<Object>() {
                        @Override
                        public Object call() throws Exception {
                            source.removeIntentSuggest(suggest);
                            return null;
                        }
                    }), Observable.workerExecutor())
                    .subscribe(new SuggestsErrorSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            Log.debug(TAG, "Suggest deleted from source ");
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            Log.debugWithThrowable(TAG, "Suggest deletion error ", throwable);
                        }
                    }));
        }
    }

    @Override
    public void removeIntentSuggest(final SuggestResponse.IntentSuggest suggest) {
        if (Log.isEnabled()) {
            Log.debug(TAG, String.format("Add suggest %s to source %s", suggest, source));
        }
        final SuggestsSource source = this.source;
        if (source != null) {
            this.updateSubscriptions.add(withExecutors(Observable
                    .create(new Callable<Object>() {
                        @Override
                        public Object call() throws Exception {
                            source.addIntentSuggest(suggest);
                            return null;
                        }
                    }), Observable.workerExecutor())
                    .subscribe(new SuggestsErrorSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            Log.debug(TAG, "Suggest added to source");
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            Log.debugWithThrowable(TAG, "Suggest add error", throwable);
                            // Here an InterruptedException is logged and kept from the base
                            // subscriber, while every other error is passed on to it.
                            if (throwable instanceof InterruptedException) {
                                Log.debug(TAG, "Interrupted");
                            } else {
                                super.onError(throwable);
                            }
                        }
                    }));
        }
    }
}

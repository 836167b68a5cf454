/*
 * Implements the suggest provider core: it hands out session builders, per-user history managers
 * and suggests sources built from the shared parameters, and runs a one-time warm-up. Warm-up
 * moves through a small state machine guarded by lock. warmUpAsync hands warmUpSync to an
 * interruptible executor, warmUpSync does one empty-text fetch from a fresh source, and shutdown
 * cancels a warm-up that is still queued or running. History managers are cached per user identity
 * in a concurrent sorted map, with a second lookup under a lock when a manager is created.
 */
package com.yandex.suggest;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.yandex.searchlib.reactive.InterruptExecutor;
import com.yandex.searchlib.reactive.Observable;
import com.yandex.searchlib.reactive.Subscriber;
import com.yandex.suggest.composite.SuggestsSource;
import com.yandex.suggest.helpers.FuturesManagerImpl;
import com.yandex.suggest.helpers.LooperProvider;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManagerImpl;
import com.yandex.suggest.utils.Log;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentSkipListMap;

final class SuggestProviderInternalImpl implements SuggestProviderInternal {
    private static final String LOG_TAG = "[SSDK:SuggestProvider]";

    /**
     * Warm-up states: not started, queued asynchronously, fetching, done, and cancelled by
     * shutdown. The value only ever grows, and from WARMED_UP or SHUTDOWN no warm-up runs again.
     */
    private static final int WARMUP_STATE_NOT_WARMEDUP = 1;
    private static final int WARMUP_STATE_WARMINGUP_ASYNC = 2;
    private static final int WARMUP_STATE_WARMING_UP = 3;
    private static final int WARMUP_STATE_WARMED_UP = 4;
    private static final int WARMUP_STATE_SHUTDOWN = 5;

    @NonNull
    private final Object lock = new Object();

    /**
     * Volatile because the log callbacks and the final return of warmUpSync read it outside lock;
     * every write happens while holding lock.
     */
    private volatile int warmUpState;

    @NonNull
    private final Parameters parameters;

    @NonNull
    private final SearchContextFactory searchContextFactory;

    @NonNull
    private final InterruptExecutor warmUpExecutor;

    /**
     * A ConcurrentSkipListMap without a comparator keeps keys sorted by natural order, so
     * UserIdentity keys must be Comparable or insertion throws ClassCastException. Lookups need no
     * lock; creation locks on the map itself.
     */
    @GuardedBy("historyManagers")
    @NonNull
    private final Map<UserIdentity, HistoryManager> historyManagers;

    SuggestProviderInternalImpl(@NonNull final SearchContextFactory searchContextFactory,
                                @NonNull final Parameters parameters) {
        this.parameters = parameters;
        this.searchContextFactory = searchContextFactory;
        this.warmUpState = WARMUP_STATE_NOT_WARMEDUP;
        this.warmUpExecutor = new InterruptExecutor();
        this.historyManagers = new ConcurrentSkipListMap<>();
    }

    @Override
    public final int warmUpAsync() {
        synchronized (lock) {
            if (Log.isEnabled()) {
                Log.debug(LOG_TAG, "Profile: doWarmUpAsync " + warmUpState);
            }
            // Only the first call schedules work. Later calls just report the current state, e.g.
            // 2 while queued or 4 once done.
            if (warmUpState == WARMUP_STATE_NOT_WARMEDUP) {
                warmUpState = WARMUP_STATE_WARMINGUP_ASYNC;

                final Observable warmUpObservable =
                        Observable.create(new Callable<Object>() {
                            @Override
                            public Object call() throws Exception {
                                // warmUpSync checks the state again under lock, so if shutdown has
                                // already set SHUTDOWN this call does nothing and returns 5.
                                warmUpSync();
                                return null;
                            }
                        });
                // Set before subscribe so the warm-up is handed to the same executor that shutdown
                // cancels.
                warmUpObservable.subscribeExecutor = warmUpExecutor;

                // The subscriber only logs. Every state change happens inside warmUpSync and
                // shutdown.
                warmUpObservable.subscribe(new Subscriber() {
                    @Override
                    public final void onError(final Throwable throwable) {
                        if (Log.isEnabled()) {
                            Log.debug(LOG_TAG, "Profile: Error in warmUp " + warmUpState);
                        }
                    }

                    @Override
                    public final void onNext(final Object o) {
                        if (Log.isEnabled()) {
                            Log.debug(LOG_TAG, "Profile: Is warmedUp " + warmUpState);
                        }
                    }
                });
            }
            return warmUpState;
        }
    }

    @Override
    public final void shutdown() {
        synchronized (lock) {
            if (Log.isEnabled()) {
                Log.debug(LOG_TAG, "Profile: interruptAsyncWarmUp start. " + "WarmUpState: " + warmUpState);
            }
            // Only a queued or running warm-up is cancelled. From NOT_WARMEDUP the state is left
            // as is, so a later warmUpAsync can still start one.
            if (warmUpState == WARMUP_STATE_WARMINGUP_ASYNC || warmUpState == WARMUP_STATE_WARMING_UP) {
                warmUpState = WARMUP_STATE_SHUTDOWN;
                // The state is switched before cancelling. When the interrupted fetch returns,
                // warmUpSync therefore sees SHUTDOWN and keeps it instead of marking WARMED_UP.
                final boolean completed = warmUpExecutor.cancel();
                if (Log.isEnabled()) {
                    Log.debug(LOG_TAG, "Profile: interruptAsyncWarmUp status " + completed + ". " +
                            "WarmUpState: " + warmUpState);
                }
            }
        }
    }

    @SuppressWarnings({"unchecked", "ChainOfInstanceofChecks"})
    @WorkerThread
    public final int warmUpSync() {
        final SuggestsSource suggestsSource;
        synchronized (lock) {
            if (Log.isEnabled()) {
                Log.debug(LOG_TAG, "Profile: doWarmUpSync " + warmUpState);
            }
            // A direct synchronous call may start from WARMINGUP_ASYNC and take over a queued
            // warm-up. The queued call then finds WARMING_UP or a later state and returns at once.
            final boolean needWarmUp =
                    (warmUpState == WARMUP_STATE_NOT_WARMEDUP || warmUpState == WARMUP_STATE_WARMINGUP_ASYNC);
            if (needWarmUp) {
                warmUpState = WARMUP_STATE_WARMING_UP;
                if (Log.isEnabled()) {
                    Log.debug(LOG_TAG, "Profile: do real WarmUp " + warmUpState);
                }
                new LooperProvider();
                LooperProvider.getLooper();
                final UserIdentity.Builder userIdentityBuilder = new UserIdentity.Builder();
                userIdentityBuilder.uuid = parameters.appIdsProvider.getUuid();
                userIdentityBuilder.deviceId = parameters.appIdsProvider.getAppId();
                // Builds a throwaway identity from the app's uuid and app id, under subscription
                // id warmUpSession.
                suggestsSource = getSuggestsSource(userIdentityBuilder.build(), "warmUpSession");
            } else {
                return warmUpState;
            }
        }

        // The fetch runs outside lock, so shutdown can take the lock and cancel while it is in
        // progress. Interruption and any other exception are logged and swallowed, and the state
        // update below still runs.
        try {
            // Empty text and count 0; the returned result is discarded.
            suggestsSource.fetchSuggests("", 0);
        } catch (InterruptedException e) {
            Log.debugWithThrowable(LOG_TAG, "Profile: WarmUp interrupt", e);
        } catch (final Exception e) {
            Log.warnWithThrowable(LOG_TAG, "Profile: real WarmUp exception", e);
        }
        synchronized (lock) {
            // Only a warm-up that is still running becomes WARMED_UP. If shutdown moved the state
            // to SHUTDOWN meanwhile, that state is kept and returned.
            if (warmUpState == WARMUP_STATE_WARMING_UP) {
                warmUpState = WARMUP_STATE_WARMED_UP;
            }
            if (Log.isEnabled()) {
                Log.debug(LOG_TAG, "Profile: real WarmUp finished " + warmUpState);
            }
        }

        return warmUpState;
    }

    @NonNull
    @Override
    public final HistoryManager getHistoryManager(@NonNull final UserIdentity userIdentity) {
        // Double-checked creation. The unlocked get serves the common case, and the repeated get
        // under the map's monitor stops two threads from each creating a manager for the same
        // identity.
        HistoryManager historyManager = historyManagers.get(userIdentity);
        if (historyManager == null) {
            synchronized (historyManagers) {
                historyManager = historyManagers.get(userIdentity);
                if (historyManager == null) {
                    historyManager = new HistoryManager(this, userIdentity);
                    historyManagers.put(userIdentity, historyManager);
                }
            }
        }
        return historyManager;
    }

    @NonNull
    @Override
    public final SuggestSessionBuilder createSessionBuilder() {
        return new SuggestSessionImpl.SuggestSessionBuilderImpl(parameters);
    }

    @Override
    public final int getVersion() {
        return parameters.sdkVersion;
    }

    @NonNull
    @Override
    public final Parameters getParameters() {
        return parameters;
    }

    @NonNull
    @Override
    public final SuggestsSource getSuggestsSource(@NonNull final UserIdentity userIdentity,
                                                  @NonNull final String subscriptionId) {
        final SuggestState suggestState = new SuggestState();
        suggestState.userIdentity = userIdentity;
        // The session id is subscriptionId + identity id + '_' + a generated id; e.g.
        // warmUpSession, id u1 and generated 7 give warmUpSessionu1_7. Each call also gets a new
        // SuggestState, stat manager and futures manager.
        return parameters.sourceBuilder.build(this, subscriptionId + userIdentity.id + '_' + parameters.idGenerator.generateId(), suggestState,
                new RequestStatManagerImpl(), new FuturesManagerImpl());
    }

}

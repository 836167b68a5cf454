/*
 * Runs every informer update on one background thread. Each run asks every retriever that some
 * consumer needs, records the time when any new data came, tells the listeners on the main thread,
 * and schedules the next run from the earliest next-update time. start and refresh both enter
 * through update and differ only in force. The main-thread handler carries both the scheduled run
 * and the listener calls.
 */
package ru.yandex.searchlib.informers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.yandex.searchlib.NotificationConfig;
import ru.yandex.searchlib.TrendChecker;
import ru.yandex.searchlib.UpdateListener;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;

/**
 * Updates the informers that any consumer shows: in the background, again when the earliest
 * data gets old, and tells the listeners when new data came.
 */
public class StandaloneInformersUpdater implements InformersUpdater {
    /**
     * Sets the shortest gap between runs: 60 * 1000 = 60000 ms, one minute.
     */
    private static final long MIN_UPDATE_DELAY_MILLIS = 60 * 1000L;

    @NonNull
    private final LocalPreferencesHelper localPreferencesHelper;
    @NonNull
    private final InformersConsumers consumers;
    @NonNull
    private final LazyInformersRetrieversProvider retrieversProvider;
    @NonNull
    private final TrendChecker trendChecker;
    private final List<UpdateListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * A single thread, so runs queue up and never overlap, and no retriever is updated from two
     * runs at once.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared instance, so that removeCallbacks can find and drop the pending run.
     */
    private final Runnable scheduledUpdate = new Runnable() {
        @Override
        public void run() {
            update(false);
        }
    };

    public StandaloneInformersUpdater(@NonNull final LocalPreferencesHelper localPreferencesHelper,
                                      @NonNull final InformersConsumers consumers,
                                      @NonNull final LazyInformersRetrieversProvider retrieversProvider,
                                      @NonNull final TrendChecker trendChecker,
                                      @NonNull final NotificationConfig notificationConfig) {
        this.localPreferencesHelper = localPreferencesHelper;
        this.consumers = consumers;
        this.retrieversProvider = retrieversProvider;
        this.trendChecker = trendChecker;
    }

    @Override
    public void start(@NonNull final Context context) {
        update(false);
    }

    @Override
    public void stop() {
        handler.removeCallbacks(scheduledUpdate);
    }

    @Override
    public void prepare(@NonNull final Context context) {
        // Builds the retrievers now, on the calling thread, instead of on the first background
        // run; nothing is fetched.
        retrieversProvider.getRetrievers();
    }

    @Override
    public void refresh() {
        update(true);
    }

    private boolean isNeeded(@NonNull final InformersRetriever retriever) {
        for (final String id : retriever.getIds()) {
            if (consumers.settings.isInformerEnabled(id)) {
                return true;
            }
        }
        return false;
    }

    private void update(final boolean force) {
        // Drops the pending scheduled run so that a start or refresh does not leave an extra one
        // behind; each run posts its own successor.
        handler.removeCallbacks(scheduledUpdate);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                boolean updated = false;
                // Long.MAX_VALUE marks that no needed retriever ran, and then nothing is scheduled
                // until the next start or refresh.
                long nextUpdateTime = Long.MAX_VALUE;
                for (final InformersRetriever retriever : retrieversProvider.getRetrievers()) {
                    if (isNeeded(retriever)) {
                        // The non-short-circuit |= makes every needed retriever update, even after
                        // one has already reported new data.
                        updated |= retriever.update(force);
                        nextUpdateTime = Math.min(nextUpdateTime, retriever.getNextUpdateTime());
                    }
                }
                if (updated) {
                    localPreferencesHelper.getMigratedPreferences().informersDataPreferences
                            .setLastUpdate(retrieversProvider.getTimeMachine().currentTimeMillis());
                    notifyListeners();
                }
                if (nextUpdateTime != Long.MAX_VALUE) {
                    // Example: an update due at now plus 10 s gives a delay of 10000 ms, which is
                    // raised to 60000; a time already past gives a negative delay, also raised to
                    // 60000.
                    final long delay = nextUpdateTime - retrieversProvider.getTimeMachine().currentTimeMillis();
                    handler.postDelayed(scheduledUpdate, Math.max(delay, MIN_UPDATE_DELAY_MILLIS));
                }
            }
        });
    }

    private void notifyListeners() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (final UpdateListener listener : listeners) {
                    listener.onUpdate();
                }
            }
        });
    }

    @NonNull
    @Override
    public Map<String, InformerData> getInformersData() {
        // Only ids that some consumer enables are copied; if two retrievers give the same id, the
        // later one in the list wins.
        final Map<String, InformerData> data = new HashMap<>();
        for (final InformersRetriever retriever : retrieversProvider.getRetrievers()) {
            for (final Map.Entry<String, InformerData> entry : retriever.getInformers().entrySet()) {
                if (consumers.settings.isInformerEnabled(entry.getKey())) {
                    data.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return data;
    }

    @NonNull
    @Override
    public TrendChecker getTrendChecker() {
        return trendChecker;
    }

    @Override
    public void addUpdateListener(@NonNull final UpdateListener listener) {
        listeners.add(listener);
    }
}

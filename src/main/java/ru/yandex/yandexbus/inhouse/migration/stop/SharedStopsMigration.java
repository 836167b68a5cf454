package ru.yandex.yandexbus.inhouse.migration.stop;

import android.support.annotation.Nullable;

import com.yandex.runtime.auth.Account;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncQueryable;
import ru.yandex.maps.toolkit.datasync.binding.SharedData;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.Stop;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.StopQuery;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport.Transport;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport.TransportQuery;
import ru.yandex.maps.toolkit.datasync.binding.migration.DataSyncMigration;
import ru.yandex.yandexbus.inhouse.repos.FavoriteTransportRepository;

import rx.Completable;
import rx.Single;
import rx.functions.Func1;

/**
 * Migrates favourite stops and transports only when exactly one of the two accounts is present;
 * other cases return empty streams.
 */
public class SharedStopsMigration implements DataSyncMigration {

    private final StopQuery stopQuery = StopQuery.a();
    private final TransportQuery transportQuery = TransportQuery.a();

    private static <V> void putAllByKey(Map<String, V> map, Func1<V, String> keyFunc, List<V> values) {
        for (V next : values) {
            map.put(keyFunc.call(next), next);
        }
    }

    /**
     * Transports attached to the merged stops are appended to the merged transport list before
     * both lists are saved, so every stop transport is also stored as a transport; a transport may
     * appear twice if it was in both.
     */
    private static Completable saveMergedStops(DataHolder<Transport> transportState,
                                               DataHolder<Stop> stopState,
                                               List<Stop> mergedStops,
                                               List<Transport> mergedTransports) {
        List<Transport> currentStopsTransports = new LinkedList<>();
        for (Stop next : mergedStops) {
            currentStopsTransports.addAll(next.g());
        }

        mergedTransports.addAll(currentStopsTransports);

        // The transport and stop saves are combined into one completable rather than chained one
        // after the other.
        return Completable.b(
                Completable.a(transportState.sharedData.a(mergedTransports)),
                Completable.a(stopState.sharedData.a(mergedStops))
        );
    }

    @Override
    public final MigrationStreams a(@Nullable Account previousUser, @Nullable Account currentUser,
                                    DataSyncQueryable dataSyncQueryable) {
        // migration of anon user and user migration is not supported here
        if (previousUser == null && currentUser == null || previousUser != null && currentUser != null) {
            return MigrationStreams.a;
        }

        MergeStrategy mergeStrategy = previousUser == null ?
                MergeStrategy.UNITE_USERS_FAVORITES : MergeStrategy.PREFER_PREVIOUS_USER_FAVORITES;

        SharedData<Stop> stopSharedData = dataSyncQueryable.a(stopQuery);
        SharedData<Transport> transportSharedData = dataSyncQueryable.a(transportQuery);

        FavoriteTransportRepository transportRepository = new FavoriteTransportRepository(stopSharedData, transportSharedData);

        DataHolder<Stop> stopState = new DataHolder<>(stopSharedData, SharedStopsMigration::loadStops);
        // Transports are read through the favourite transport repository, not directly from the
        // passed shared data.
        DataHolder<Transport> transportState = new DataHolder<>(transportSharedData, sharedData -> loadFavoriteTransports(transportRepository, sharedData));

        // merge the initial and reloaded lists with the chosen strategy
        Single<List<Transport>> mergedTransports = Single.a(
                transportState.initial,
                transportState.load(),
                mergeStrategy::mergeTransports);
        // Each merge pairs the cached initial snapshot (previous user) with a fresh load (current
        // user).
        Single<List<Stop>> mergedStops = Single.a(stopState.initial, stopState.load(), mergeStrategy::mergeStops);

        Completable migrationAction = Completable.a(
                Single.a(mergedStops, mergedTransports, (stops, transports) -> saveMergedStops(transportState, stopState, stops, transports)));

        // Preloading subscribes to the cached initial snapshots so they are taken before the
        // account switch; the action then reuses them.
        Completable dataPreload = Completable.b(
                Completable.a(stopState.initial),
                Completable.a(transportState.initial));

        return new MigrationStreams(dataPreload, migrationAction);
    }

    private static Single<List<Stop>> loadStops(SharedData<Stop> sharedData) {
        return sharedData.c()
                .i()
                .c();
    }

    private static Single<List<Transport>> loadFavoriteTransports(
            FavoriteTransportRepository transportRepository, SharedData<Transport> sharedData) {
        return transportRepository.a.i().c();
    }

    enum MergeStrategy {
        UNITE_USERS_FAVORITES {
            @Override
            final List<Stop> mergeStops(List<Stop> previousStops, List<Stop> currentStops) {
                // Stops are keyed by id; a stop present for both users keeps the previous stop's
                // fields and gets the union of both transport lists.
                Map<String, Stop> stopMap = new HashMap<>();
                putAllByKey(stopMap, Stop::b, previousStops);

                for (Stop currentStop : currentStops) {
                    Stop previousstop = stopMap.get(currentStop.b());
                    if (previousstop != null) {
                        Stop.Builder stopBuilder = previousstop.i();
                        List<Transport> previousTransports = previousstop.g();
                        List<Transport> currentTransports = currentStop.g();

                        Map<String, Transport> transportMap = new HashMap<>();
                        // Current transports are put second, so for a shared transport id the
                        // current entry wins.
                        SharedStopsMigration.putAllByKey(transportMap, Transport::d, previousTransports);
                        SharedStopsMigration.putAllByKey(transportMap, Transport::d, currentTransports);

                        currentStop = stopBuilder.b(new ArrayList<>(transportMap.values())).a();

                        stopMap.put(currentStop.b(), currentStop);
                    } else {
                        stopMap.put(currentStop.b(), currentStop);
                    }
                }
                // Result order follows HashMap iteration, not either input order.
                return new ArrayList<>(stopMap.values());
            }

            @Override
            final List<Transport> mergeTransports(List<Transport> previousTransports, List<Transport> currentTransports) {
                Map<String, Transport> transportMap = new HashMap<>();
                SharedStopsMigration.putAllByKey(transportMap, Transport::d, previousTransports);
                SharedStopsMigration.putAllByKey(transportMap, Transport::d, currentTransports);

                return new ArrayList<>(transportMap.values());
            }
        },
        /**
         * On sign-out the previous user's stops and transports are kept and the current ones are
         * dropped.
         */
        PREFER_PREVIOUS_USER_FAVORITES {
            @Override
            final List<Stop> mergeStops(List<Stop> previousStops, List<Stop> currentStops) {
                return new ArrayList<>(previousStops);
            }

            @Override
            final List<Transport> mergeTransports(List<Transport> previousTransports, List<Transport> currentTransports) {
                return new ArrayList<>(previousTransports);
            }
        };

        abstract List<Stop> mergeStops(List<Stop> previousStops, List<Stop> currentStops);
        abstract List<Transport> mergeTransports(List<Transport> previousTransports, List<Transport> currentTransports);
    }

    /**
     * Holds a cached first load, which is fixed at construction, and a loader that reads anew on
     * each load() call.
     */
    static class DataHolder<T> {
        private final SharedData<T> sharedData;
        private final Func1<SharedData<T>, Single<List<T>>> loader;

        final Single<List<T>> initial;

        DataHolder(SharedData<T> sharedData,
                   Func1<SharedData<T>, Single<List<T>>> loader) {
            this.sharedData = sharedData;
            this.loader = loader;
            // Caching makes every subscriber to initial see the same single result of the first
            // read.
            this.initial = loader.call(sharedData).a();
        }

        final Single<List<T>> load() {
            return loader.call(sharedData);
        }
    }
}

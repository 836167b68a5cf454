/*
 * Builds migration streams for favourite stops and transports when exactly one of the previous and
 * current users is set. Each DataHolder caches an initial snapshot that the preload triggers, and
 * load() reads again when the action runs. The strategy merges snapshot with reload: uniting stops
 * by id and transports by line id, or keeping only the previous user's data. saveMergedStops then
 * appends every merged stop's children to the transport list and writes both lists concurrently.
 */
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

public class SharedStopsMigration implements DataSyncMigration {

    private final StopQuery stopQuery = StopQuery.create();
    private final TransportQuery transportQuery = TransportQuery.create();

    /**
     * Later values overwrite earlier ones with the same key. Callers pass previous then current,
     * so current entries win.
     */
    private static <V> void putAllByKey(Map<String, V> map, Func1<V, String> keyFunc, List<V> values) {
        for (V next : values) {
            map.put(keyFunc.call(next), next);
        }
    }

    /**
     * Mutates mergedTransports in place by appending the children of every merged stop. For
     * example, stops with 2 and 3 children add 5 entries. The returned Completable finishes once
     * both addAll writes complete.
     */
    private static Completable saveMergedStops(DataHolder<Transport> transportState,
                                               DataHolder<Stop> stopState,
                                               List<Stop> mergedStops,
                                               List<Transport> mergedTransports) {
        List<Transport> currentStopsTransports = new LinkedList<>();
        for (Stop next : mergedStops) {
            currentStopsTransports.addAll(next.getChildren());
        }

        mergedTransports.addAll(currentStopsTransports);

        return Completable.merge(
                Completable.fromSingle(transportState.sharedData.addAll(mergedTransports)),
                Completable.fromSingle(stopState.sharedData.addAll(mergedStops))
        );
    }

    @Override
    public final MigrationStreams createStreams(@Nullable Account previousUser, @Nullable Account currentUser,
                                    DataSyncQueryable dataSyncQueryable) {
        // migration of anon user and user migration is not supported here
        if (previousUser == null && currentUser == null || previousUser != null && currentUser != null) {
            return MigrationStreams.EMPTY;
        }

        // A null previous user means an anonymous user signed in, so favourites are united.
        // Otherwise a user signed out, and the previous user's data is kept.
        MergeStrategy mergeStrategy = previousUser == null ?
                MergeStrategy.UNITE_USERS_FAVORITES : MergeStrategy.PREFER_PREVIOUS_USER_FAVORITES;

        SharedData<Stop> stopSharedData = dataSyncQueryable.getSharedData(stopQuery);
        SharedData<Transport> transportSharedData = dataSyncQueryable.getSharedData(transportQuery);

        // The repository is built over both shared data sets and serves only the transport loader.
        FavoriteTransportRepository transportRepository = new FavoriteTransportRepository(stopSharedData, transportSharedData);

        // The DataHolder constructor calls its loader at once, so both initial snapshots exist as
        // cached singles before any stream is subscribed.
        DataHolder<Stop> stopState = new DataHolder<>(stopSharedData, SharedStopsMigration::loadStops);
        // Transport snapshots come from the repository's favourites, not from reading the
        // transport shared data directly.
        DataHolder<Transport> transportState = new DataHolder<>(transportSharedData, sharedData -> loadFavoriteTransports(transportRepository, sharedData));

        // merge the initial and reloaded lists with the chosen strategy
        Single<List<Transport>> mergedTransports = Single.zip(
                transportState.initial,
                transportState.load(),
                mergeStrategy::mergeTransports);
        // Stops are merged the same way: the cached snapshot is passed as the previous list and
        // the fresh load as the current one.
        Single<List<Stop>> mergedStops = Single.zip(stopState.initial, stopState.load(), mergeStrategy::mergeStops);

        // The zip yields a Completable that performs both saves, and flatMapCompletable subscribes
        // to it.
        Completable migrationAction = Single.zip(mergedStops, mergedTransports, (stops, transports) -> saveMergedStops(transportState, stopState, stops, transports))
                .flatMapCompletable(save -> save);

        // Subscribing the preload fills both cached snapshots, which the action later reuses
        // without reading again.
        Completable dataPreload = Completable.merge(
                Completable.fromSingle(stopState.initial),
                Completable.fromSingle(transportState.initial));

        return new MigrationStreams(dataPreload, migrationAction);
    }

    private static Single<List<Stop>> loadStops(SharedData<Stop> sharedData) {
        return sharedData.getItems()
                .first()
                .toSingle();
    }

    private static Single<List<Transport>> loadFavoriteTransports(
            FavoriteTransportRepository transportRepository, SharedData<Transport> sharedData) {
        // Only the repository's first favourites emission is taken, turning the stream into a
        // single list.
        return transportRepository.getFavorites().first().toSingle();
    }

    enum MergeStrategy {
        UNITE_USERS_FAVORITES {
            @Override
            final List<Stop> mergeStops(List<Stop> previousStops, List<Stop> currentStops) {
                Map<String, Stop> stopMap = new HashMap<>();
                putAllByKey(stopMap, Stop::getStopId, previousStops);

                // Stops found only in the current list are added as they are. For a stop id
                // present in both lists, the previous stop's fields are kept and the children are
                // united.
                for (Stop currentStop : currentStops) {
                    Stop previousstop = stopMap.get(currentStop.getStopId());
                    if (previousstop != null) {
                        Stop.Builder stopBuilder = previousstop.toBuilder();
                        List<Transport> previousTransports = previousstop.getChildren();
                        List<Transport> currentTransports = currentStop.getChildren();

                        Map<String, Transport> transportMap = new HashMap<>();
                        SharedStopsMigration.putAllByKey(transportMap, Transport::getLineId, previousTransports);
                        // Current children win on equal line id. For example, previous children
                        // {L1, L2} and current {L2b, L3}, where L2b has L2's line id, give {L1,
                        // L2b, L3}.
                        SharedStopsMigration.putAllByKey(transportMap, Transport::getLineId, currentTransports);

                        currentStop = stopBuilder.setChildren(new ArrayList<>(transportMap.values())).build();

                        stopMap.put(currentStop.getStopId(), currentStop);
                    } else {
                        stopMap.put(currentStop.getStopId(), currentStop);
                    }
                }
                // The result order follows the HashMap and is not tied to either input list.
                return new ArrayList<>(stopMap.values());
            }

            @Override
            final List<Transport> mergeTransports(List<Transport> previousTransports, List<Transport> currentTransports) {
                Map<String, Transport> transportMap = new HashMap<>();
                SharedStopsMigration.putAllByKey(transportMap, Transport::getLineId, previousTransports);
                SharedStopsMigration.putAllByKey(transportMap, Transport::getLineId, currentTransports);

                return new ArrayList<>(transportMap.values());
            }
        },
        PREFER_PREVIOUS_USER_FAVORITES {
            @Override
            final List<Stop> mergeStops(List<Stop> previousStops, List<Stop> currentStops) {
                // The current user's stops are dropped; a copy of the previous list is returned.
                return new ArrayList<>(previousStops);
            }

            @Override
            final List<Transport> mergeTransports(List<Transport> previousTransports, List<Transport> currentTransports) {
                // A copy, so saveMergedStops can append to it without touching the cached snapshot
                // list.
                return new ArrayList<>(previousTransports);
            }
        };

        abstract List<Stop> mergeStops(List<Stop> previousStops, List<Stop> currentStops);
        abstract List<Transport> mergeTransports(List<Transport> previousTransports, List<Transport> currentTransports);
    }

    /**
     * Pairs a shared data set with its loader. initial is the cached first read, and load() makes
     * a new read each time it is subscribed.
     */
    static class DataHolder<T> {
        private final SharedData<T> sharedData;
        private final Func1<SharedData<T>, Single<List<T>>> loader;

        final Single<List<T>> initial;

        DataHolder(SharedData<T> sharedData,
                   Func1<SharedData<T>, Single<List<T>>> loader) {
            this.sharedData = sharedData;
            this.loader = loader;
            // cache() shares one loaded result between the preload and the merge zip.
            this.initial = loader.call(sharedData).cache();
        }

        /**
         * Each call returns a new, uncached single, so the action reads the data as it is at that
         * point.
         */
        final Single<List<T>> load() {
            return loader.call(sharedData);
        }
    }
}

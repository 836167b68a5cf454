/*
 * Builds migration streams for saved routes when exactly one of the previous and current users is
 * set. The preload reads and caches the first route list. The action reads the list again, merges
 * the two reads with a strategy, and adds the merged list back to the same shared data. Going from
 * anonymous to a signed-in user unites both lists; going from a signed-in user to anonymous keeps
 * only the previous user's routes.
 */
package ru.yandex.yandexbus.inhouse.migration.stop;

import android.support.annotation.Nullable;

import com.yandex.runtime.auth.Account;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncQueryable;
import ru.yandex.maps.toolkit.datasync.binding.SharedData;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route.Route;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route.RouteQuery;
import ru.yandex.maps.toolkit.datasync.binding.migration.DataSyncMigration;

import rx.Completable;
import rx.Single;

public class SharedRoutesMigration implements DataSyncMigration {

    private final RouteQuery routeQuery = RouteQuery.create();

    @Override
    public final MigrationStreams createStreams(@Nullable Account previousUser, @Nullable Account currentUser,
                                                         DataSyncQueryable dataSyncQueryable) {
        // Both null means anonymous to anonymous, and both set means one user to another; each
        // case yields no work.
        if (previousUser == null && currentUser == null || previousUser != null && currentUser != null) {
            // migration of anon user and user migration is not supported here
            return MigrationStreams.EMPTY;
        }

        // A null previous user means an anonymous user signed in, so the routes are united.
        // Otherwise a user signed out, and that user's routes are kept.
        MergeStrategy mergeStrategy = previousUser == null ?
                MergeStrategy.UNION_USERS_ROUTES : MergeStrategy.PREFER_PREVIOUS_USER_ROUTES;

        SharedData<Route> routeSharedData = dataSyncQueryable.getSharedData(routeQuery);
        // cache() makes the preload and the action share one read, so the "previous" list is
        // whatever was loaded during preload.
        Single<List<Route>> initialPreviousRoutes = routeSharedData.getItems()
                .first().toSingle().cache();
        // Left uncached, this single reads afresh when the action runs, giving the list current at
        // that time.
        Single<List<Route>> initialCurrentRoutes = routeSharedData.getItems()
                .first().toSingle();

        Completable preload = Completable.fromSingle(initialPreviousRoutes);
        // The merged list is passed to addAll, and the action completes when that add does.
        Completable action = Completable.fromSingle(Single.zip(initialPreviousRoutes, initialCurrentRoutes, mergeStrategy::mergeRoutes)
                .flatMap(routeSharedData::addAll));
        return new MigrationStreams(preload, action);
    }

    enum MergeStrategy {
        /**
         * Routes are keyed by uri plus departure and destination names. Current routes are
         * inserted after previous ones, so on an equal key the current route wins. For example,
         * previous {A} and current {A2, B}, where A2 has A's key, gives {A2, B} in HashMap order.
         */
        UNION_USERS_ROUTES {
            private RouteKey keyOfFirstList(Route route) {
                return new RouteKey(route);
            }
            private RouteKey keyOfSecondList(Route route) {
                return new RouteKey(route);
            }

            @Override
            final List<Route> mergeRoutes(List<Route> previousRoutes, List<Route> currentRoutes) {
                Map<RouteKey, Route> routeMap = new HashMap<>();

                for (Route previous : previousRoutes) {
                    routeMap.put(keyOfFirstList(previous), previous);
                }
                for (Route current : currentRoutes) {
                    routeMap.put(keyOfSecondList(current), current);
                }

                return new ArrayList<>(routeMap.values());
            }
        },
        PREFER_PREVIOUS_USER_ROUTES {
            @Override
            final List<Route> mergeRoutes(List<Route> previousRoutes, List<Route> currentRoutes) {
                // The current user's routes are ignored; a copy of the previous list is returned.
                return new ArrayList<>(previousRoutes);
            }
        };

        abstract List<Route> mergeRoutes(List<Route> previousRoutes, List<Route> currentRoutes);
    }

    /**
     * Equality key for routes: the uri and both endpoint names. The names may be null and compare
     * equal when both are null; the uri is dereferenced without a null check.
     */
    static final class RouteKey {
        private final String routeId;
        @Nullable private final String routeStart;
        @Nullable private final String routeEnd;

        private RouteKey(Route route) {
            this.routeId = route.getUri();
            this.routeStart = route.getDepartureName();
            this.routeEnd = route.getDestinationName();
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            RouteKey routeKey = (RouteKey) o;
            return routeId.equals(routeKey.routeId) &&
                    (routeStart != null ? routeStart.equals(routeKey.routeStart) : routeKey.routeStart == null) &&
                    (routeEnd != null ? routeEnd.equals(routeKey.routeEnd) : routeKey.routeEnd == null);
        }

        @Override
        public final int hashCode() {
            int result = routeId.hashCode();
            // Null names hash as 0, which matches equals treating two nulls as equal.
            result = 31 * result + (routeStart != null ? routeStart.hashCode() : 0);
            result = 31 * result + (routeEnd != null ? routeEnd.hashCode() : 0);
            return result;
        }
    }
}

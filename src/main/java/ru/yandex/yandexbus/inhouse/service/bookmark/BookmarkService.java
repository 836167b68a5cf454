/*
 * Mirrors the synced route store in a BehaviorSubject that tracks sign-in state. Signing out
 * empties the list, and any other auth state resubscribes to the store's items, delivered on the
 * main thread. Queries read only the subject's latest list, while adds and removals write to the
 * store itself.
 */
package ru.yandex.yandexbus.inhouse.service.bookmark;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.maps.toolkit.datasync.binding.SharedData;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route.Route;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route.RouteQuery;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;

import rx.Completable;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.Subscriptions;

public class BookmarkService {

    final SharedData<Route> routes;

    /**
     * Starts empty, so queries made before the first sync emission see no bookmarks instead of
     * waiting.
     */
    BehaviorSubject<List<Route>> routesSubject = BehaviorSubject.create(Collections.<Route>emptyList());

    private Subscription subscription = Subscriptions.empty();

    public BookmarkService(@NonNull DataSyncManager dataSyncManager, @NonNull AuthService authService) {

        routes = dataSyncManager.getSharedData(RouteQuery.create());

        // The flatMap emits nothing, so the empty error handler only keeps an auth error from
        // surfacing as OnErrorNotImplementedException.
        authService.observeState()
                .flatMap(state -> {
                    if (state == AuthService.State.SIGNED_OUT) {
                        clearRoutes();
                    } else {
                        observeRoutes();
                    }
                    return Completable.complete().toObservable();
                }).subscribe(value -> { }, e -> { });
    }

    public void observeRoutes() {
        // Dropping the earlier feed first keeps repeated signed-in states from stacking
        // subscriptions on the subject.
        subscription.unsubscribe();

        subscription = routes.getItems()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> routesSubject.onNext(list));
    }

    public void clearRoutes() {
        // The feed is stopped before the empty list is pushed, so a late store emission cannot
        // restore old routes.
        subscription.unsubscribe();

        routesSubject.onNext(Collections.<Route>emptyList());
    }

    /**
     * Checks the latest list once, ignoring case. An empty list gives false, and a null uri
     * matches nothing because equalsIgnoreCase returns false for null.
     */
    public Observable<Boolean> isBookmarked(@Nullable String uri) {
        return routesSubject.asObservable()
                .take(1)
                .flatMap(Observable::from)
                .exists(route -> route.getUri().equalsIgnoreCase(uri));
    }

    public Observable<Route> addBookmark(Route route) {
        return routes.add(route)
                .toObservable();
    }

    /**
     * An unknown uri completes without touching the store.
     */
    public Completable removeBookmark(String uri) {
        return getBookmarks(uri)
                .flatMap(Observable::from)
                .flatMap(bookmark -> routes.remove(bookmark).toObservable())
                .toCompletable();
    }

    public Observable<List<Route>> getCurrentRoutes() {
        return routesSubject.asObservable().take(1);
    }

    /**
     * With no uris this emits nothing, not an empty collection. Lookup uses exact uri keys, unlike
     * isBookmarked, and a later route with a duplicate uri replaces the earlier one in the map.
     */
    public Observable<Collection<Route>> getBookmarks(@NonNull String... uris) {

        // routes are collected in the order of the given uris, unknown uris are skipped
        return uris.length == 0
                ? Observable.empty()
                : getCurrentRoutes()
                .flatMap(Observable::from)
                .toMap(Route::getUri)
                .flatMap(routeMap -> Observable.from(uris)
                        .reduce((Collection<Route>) new ArrayList<Route>(), (array, uri) -> {
                            // For example, uris (b, x, a) against routes a and b give [b, a].
                            Route route = routeMap.get(uri);
                            if (route != null) {
                                array.add(route);
                            }
                            return array;
                        }));

    }
}

/*
 * Builds a stream of favourite route lists from the synced route bookmarks, each tagged with the
 * city current at call time. For every list the store emits, it first emits the items unresolved,
 * sorted newest first. It then resolves each route through RxRouteResolver and emits a second list
 * in which each item is marked RESOLVE or ERROR.
 */
package ru.yandex.yandexbus.inhouse.domain.favorites;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.maps.toolkit.datasync.binding.SharedData;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route.Route;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route.RouteQuery;
import ru.yandex.yandexbus.inhouse.datasync.favourite.route.FavouriteRouteHelper;
import ru.yandex.yandexbus.inhouse.datasync.favourite.route.RxRouteResolver;
import ru.yandex.yandexbus.inhouse.favorites.routes.model.RouteItem;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

import rx.Observable;

public class FavoriteRoutesResolveUseCase {
    /**
     * Set once in the constructor from the data sync manager, so every call to
     * observeResolvedRoutes reads the same store.
     */
    private final SharedData<Route> routes;
    @NonNull
    final RxRouteResolver routeResolver;
    private final SettingsService settingsService;

    public FavoriteRoutesResolveUseCase(@NonNull SettingsService settingsService, @NonNull DataSyncManager dataSyncManager,
                                        @NonNull RxRouteResolver rxRouteResolver) {
        this.settingsService = settingsService;
        routes = dataSyncManager.getSharedData(RouteQuery.create());
        routeResolver = rxRouteResolver;
    }

    public Observable<List<RouteItem>> observeResolvedRoutes() {
        // Read once per call, not per emission, so items keep this city even if the current city
        // changes during the subscription.
        CityLocationInfo currentRegion = settingsService.regionSettings.getCurrentCity().getValue();
        // Sorting compares second to first, so createdAt is descending: bookmarks created at 9 and
        // 5 come out as 9, 5. Inside flatMap, startWith emits the unresolved list at once. The
        // merged resolve results arrive in completion order, so toSortedList restores the same
        // order. It emits only after every resolve completes.
        return routes.observe(true)
                .map(bookmarks -> Stream.of(bookmarks)
                        .map(bookmark -> {
                            // The addresses of this bookmark-derived model become the item's
                            // initial departure and destination labels.
                            RouteModel routeModel = FavouriteRouteHelper.toRouteModel(bookmark);
                            return new RouteItem(routeModel, bookmark, currentRegion,
                                    routeModel.getDeparture().getAddress(),
                                    routeModel.getDestination().getAddress());
                        })
                        .sorted((first, second) ->
                                Long.valueOf(second.route.getCreatedAt()).compareTo(first.route.getCreatedAt() /* descending*/))
                        .collect(Collectors.toList())
                )
                .flatMap(routeItems -> Observable.from(routeItems)
                        .flatMap(routeItem -> routeResolver.resolve(routeItem.routeModel)
                                .map(routeModel -> {
                                    // TextUtils.isEmpty is true for both null and "". A saved
                                    // label is kept, and the resolved model's address fills in
                                    // only when it is missing; the same applies to the destination
                                    // below.
                                    String departure = (!TextUtils.isEmpty(routeItem.departure)) ?
                                            routeItem.departure :
                                            routeModel.getDeparture().getAddress();

                                    String destination = (!TextUtils.isEmpty(routeItem.destination)) ?
                                            routeItem.destination :
                                            routeModel.getDestination().getAddress();
                                    // The resolved item takes the new model but keeps the original
                                    // bookmark and region. If a resolve fails, onErrorReturn swaps
                                    // in the unresolved model with status ERROR. That failure
                                    // therefore does not end the stream, and it still counts
                                    // toward the sorted list.
                                    return new RouteItem(routeModel, routeItem.route, routeItem.region,
                                            departure, destination, RouteItem.Status.RESOLVE);
                                })
                                .onErrorReturn(observable -> new RouteItem(routeItem.routeModel, routeItem.route,
                                        routeItem.region, routeItem.departure, routeItem.destination, RouteItem.Status.ERROR)))
                        .toSortedList((first, second) ->

                                Long.valueOf(second.route.getCreatedAt()).compareTo(first.route.getCreatedAt() /* descending*/))
                        .startWith(routeItems));
    }
}

/*
 * Hands a successful route resolution to the adapter's static showResolvedRoute, together with the
 * holder and the stored route it was made for.
 */
package ru.yandex.yandexbus.inhouse.adapter;

import ru.yandex.yandexbus.inhouse.adapter.StoredRoutesAndAddressHistoryListAdapter.RouteViewHolder;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;

import rx.functions.Action1;

/**
 * Shows a stored route once it is resolved anew.
 */
final class RouteLoadedCallback implements Action1<RouteModel> {
    private final RouteViewHolder holder;
    /**
     * The stored route, passed on beside the newly resolved one.
     */
    private final RouteModel route;

    private RouteLoadedCallback(RouteViewHolder holder, RouteModel route) {
        this.holder = holder;
        this.route = route;
    }

    static Action1<RouteModel> create(RouteViewHolder holder, RouteModel route) {
        return new RouteLoadedCallback(holder, route);
    }

    @Override
    public void call(RouteModel resolvedRoute) {
        // Called with each resolved route; the holder and stored route stay those given at
        // creation.
        StoredRoutesAndAddressHistoryListAdapter.showResolvedRoute(holder, route, resolvedRoute);
    }
}

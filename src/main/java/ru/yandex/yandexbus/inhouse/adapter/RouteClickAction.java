/*
 * Binds one stored route to its row's click and forwards the tap, with the tapped view, to the
 * adapter's onRouteClick.
 */
package ru.yandex.yandexbus.inhouse.adapter;

import android.view.View;

import ru.yandex.yandexbus.inhouse.model.route.RouteModel;

/**
 * A tap on a stored route's row, passed on to the adapter with the route bound to it.
 */
final class RouteClickAction implements View.OnClickListener {
    private final StoredRoutesAndAddressHistoryListAdapter adapter;
    private final RouteModel route;

    private RouteClickAction(StoredRoutesAndAddressHistoryListAdapter adapter, RouteModel route) {
        this.adapter = adapter;
        this.route = route;
    }

    static View.OnClickListener create(StoredRoutesAndAddressHistoryListAdapter adapter, RouteModel route) {
        return new RouteClickAction(adapter, route);
    }

    @Override
    public void onClick(View v) {
        // The route is fixed at creation, so a recycled row needs a new listener.
        adapter.onRouteClick(route, v);
    }
}

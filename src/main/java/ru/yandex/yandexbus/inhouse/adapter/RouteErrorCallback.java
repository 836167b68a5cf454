/*
 * Hands a failed route resolution, with the row's holder, to the adapter's static showRouteError.
 */
package ru.yandex.yandexbus.inhouse.adapter;

import ru.yandex.yandexbus.inhouse.adapter.StoredRoutesAndAddressHistoryListAdapter.RouteViewHolder;

import rx.functions.Action1;

/**
 * Shows the error of a stored route that could not be resolved.
 */
final class RouteErrorCallback implements Action1<Throwable> {
    private final RouteViewHolder holder;

    private RouteErrorCallback(RouteViewHolder holder) {
        this.holder = holder;
    }

    static Action1<Throwable> create(RouteViewHolder holder) {
        return new RouteErrorCallback(holder);
    }

    @Override
    public void call(Throwable error) {
        // Each error goes to the holder given at creation, whatever the row shows now.
        StoredRoutesAndAddressHistoryListAdapter.showRouteError(holder, error);
    }
}

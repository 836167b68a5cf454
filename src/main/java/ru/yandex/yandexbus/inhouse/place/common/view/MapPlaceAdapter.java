/*
 * Registers one MapPlaceViewDelegate with the adapter's delegate manager and re-exposes that
 * delegate's three click streams as package-visible fields. Callers can subscribe to item clicks
 * through the adapter.
 */
package ru.yandex.yandexbus.inhouse.place.common.view;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import kotlin.Unit;

import ru.yandex.yandexbus.inhouse.place.common.MapPlaceContract;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter;

import rx.Observable;

public final class MapPlaceAdapter extends CommonItemDelegationAdapter {

    private final MapPlaceViewDelegate viewDelegate = new MapPlaceViewDelegate();

    /**
     * Field names differ from their sources: unitClicks carries refreshRoutesClicks and
     * unitActions carries followInYmapsClicks.
     */
    final Observable<Unit> unitClicks = viewDelegate.refreshRoutesClicks;

    final Observable<MapPlaceContract.RoutesViewState.Data> routesData = viewDelegate.openRoutesClicks;

    final Observable<Unit> unitActions = viewDelegate.followInYmapsClicks;

    public MapPlaceAdapter() {
        delegatesManager.addDelegate((AdapterDelegate) viewDelegate);
    }
}

/*
 * List adapter for address search that mixes section headers, a location-pick row and route
 * history addresses, each drawn by its own delegate. The constructor registers the delegates with
 * the manager, and the observe methods expose the delegates' click streams so a caller can react
 * to picks, clears and history selections.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress;

import android.content.Context;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.text.TextDelegate;
import ru.yandex.yandexbus.inhouse.route.routesetup.AddressItemDelegate;
import ru.yandex.yandexbus.inhouse.route.routesetup.item.AddressHistoryItem;
import ru.yandex.yandexbus.inhouse.route.routesetup.item.SectionHeaderItem;
import ru.yandex.yandexbus.inhouse.route.searchaddress.delegate.LocationPickDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter;

import rx.Observable;

public class RouteHistoryAddressAdapter extends CommonItemDelegationAdapter {

    private final AddressItemDelegate addressDelegate;
    private final LocationPickDelegate locationPickDelegate;

    public RouteHistoryAddressAdapter(@NonNull Context context) {
        addressDelegate = new AddressItemDelegate(context);
        locationPickDelegate = new LocationPickDelegate(context);
        // SectionHeaderItem rows are bound by a plain TextDelegate using the
        // route_setup_section_header layout; the other two delegates are kept in fields so their
        // click streams can be exposed.
        delegatesManager.addDelegate(new TextDelegate(context, R.layout.route_setup_section_header, SectionHeaderItem.class))
                .addDelegate(locationPickDelegate)
                .addDelegate(addressDelegate);
    }

    public Observable<Void> observeLocationPicks() {
        // Each click is mapped to null, so subscribers learn only that a pick happened, not which
        // item was clicked.
        return locationPickDelegate.clicks().map(item -> (Void) null);
    }

    public Observable<Void> observeLocationPickClears() {
        return locationPickDelegate.userLocationClicks;
    }

    public Observable<AddressHistoryItem> observeAddressSelections() {
        return addressDelegate.clicks();
    }
}

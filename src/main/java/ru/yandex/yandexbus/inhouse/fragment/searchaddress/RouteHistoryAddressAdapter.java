/*
 * Builds a list adapter for the address search screen that renders three kinds of row: section
 * headers, a location-pick row and address history rows. It keeps its own references to the
 * location-pick and address delegates, so callers can subscribe to their click streams through the
 * adapter without reaching into the delegate manager.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import android.content.Context;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.text.TextDelegate;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.AddressItemDelegate;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.item.AddressHistoryItem;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.item.SectionHeaderItem;
import ru.yandex.yandexbus.inhouse.fragment.searchaddress.delegate.LocationPickDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter;

import rx.Observable;

public class RouteHistoryAddressAdapter extends CommonItemDelegationAdapter {
    /**
     * The same instances are registered with the manager below, so the streams returned by the
     * getters come from the rows that are actually rendered.
     */
    private final AddressItemDelegate addressDelegate;
    private final LocationPickDelegate locationPickDelegate;

    public RouteHistoryAddressAdapter(@NonNull Context context) {
        this.addressDelegate = new AddressItemDelegate(context);
        this.locationPickDelegate = new LocationPickDelegate(context);
        // Section headers use a plain text delegate bound to the SectionHeaderItem class and the
        // favorite_stop_section layout; the other two delegates are registered after it.
        delegatesManager.addDelegate(new TextDelegate(context, R.layout.favorite_stop_section, SectionHeaderItem.class))
            .addDelegate(locationPickDelegate)
            .addDelegate(addressDelegate);
    }

    public Observable<Void> getLocationPickClicks() {
        return locationPickDelegate.observeShowOnMapClicks();
    }

    public Observable<Void> getLocationPickCancels() {
        // This "cancel" stream is the pick delegate's my-location click stream, not a separate
        // cancel control.
        return locationPickDelegate.observeMyLocationClicks();
    }

    public Observable<AddressHistoryItem> getAddressClicks() {
        // Emits the history item whose row was clicked, as reported by the address delegate.
        return addressDelegate.getItems();
    }
}

/*
 * Builds the route setup list adapter from three delegates: section headers drawn as text with the
 * section header layout, saved route cards, and address history cards. It keeps references to the
 * route and address delegates so it can expose their click streams to callers.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.delegate;

import android.content.Context;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.text.TextDelegate;
import ru.yandex.yandexbus.inhouse.favorites.routes.model.RouteItem;
import ru.yandex.yandexbus.inhouse.route.routesetup.AddressItemDelegate;
import ru.yandex.yandexbus.inhouse.route.routesetup.item.AddressHistoryItem;
import ru.yandex.yandexbus.inhouse.route.routesetup.item.SectionHeaderItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter;

import rx.Observable;

public class RouteSetupAdapter extends CommonItemDelegationAdapter {

    private final RouteItemDelegate routeItemDelegate;

    private final AddressItemDelegate addressItemDelegate;

    public RouteSetupAdapter(@NonNull Context context) {
        routeItemDelegate = new RouteItemDelegate(context);
        addressItemDelegate = new AddressItemDelegate(context);
        delegatesManager
                .addDelegate(new TextDelegate(context, R.layout.route_setup_section_header, SectionHeaderItem.class))
                .addDelegate(routeItemDelegate)
                .addDelegate(addressItemDelegate);
    }

    /**
     * Returns the address delegate's clicks() stream as it is.
     */
    public Observable<AddressHistoryItem> getAddressSelections() {
        return addressItemDelegate.clicks();
    }

    /**
     * Returns the route delegate's clicks() stream, the route-card counterpart of
     * getAddressSelections.
     */
    public Observable<RouteItem> getRouteSelections() {
        return routeItemDelegate.clicks();
    }
}

/*
 * Builds the list adapter for route setup from three delegates: section headers drawn with the
 * favorite_stop_section layout, favorite route cards, and address history entries. The route and
 * address delegates are kept in fields so their item streams can be handed out after construction.
 * The header delegate is not kept.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup.delegate;

import android.content.Context;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.text.TextDelegate;
import ru.yandex.yandexbus.inhouse.favorites.routes.model.RouteItem;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.AddressItemDelegate;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.item.AddressHistoryItem;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.item.SectionHeaderItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter;

import rx.Observable;

public class RouteSetupAdapter extends CommonItemDelegationAdapter {

    private final AddressItemDelegate addressItemDelegate;
    private final RouteItemDelegate routeItemDelegate;

    public RouteSetupAdapter(@NonNull Context context) {
        routeItemDelegate = new RouteItemDelegate(context);
        addressItemDelegate = new AddressItemDelegate(context);
        delegatesManager.addDelegate(new TextDelegate(context, R.layout.favorite_stop_section, SectionHeaderItem.class))
                .addDelegate(routeItemDelegate).addDelegate(addressItemDelegate);
    }

    public Observable<AddressHistoryItem> observeAddressHistoryClicks() {
        // Returns the address delegate's getItems() stream as it is, always from the same delegate
        // instance created in the constructor.
        return addressItemDelegate.getItems();
    }

    public Observable<RouteItem> observeRouteItemClicks() {
        return routeItemDelegate.getItems();
    }
}

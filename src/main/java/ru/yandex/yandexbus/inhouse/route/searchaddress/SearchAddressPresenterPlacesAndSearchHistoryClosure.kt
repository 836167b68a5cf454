/*
 * Wraps each route history record in an `AddressHistoryItem`, one to one and in the same order. An
 * empty input gives an empty list.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.route.RouteHistoryItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.AddressHistoryItem

import rx.functions.Func1

internal object SearchAddressPresenterPlacesAndSearchHistoryClosure : Func1<List<RouteHistoryItem>, List<AddressHistoryItem>> {
    override fun call(list: List<RouteHistoryItem>): List<AddressHistoryItem> {
        return list.map {
            AddressHistoryItem(it)
        }
    }
}

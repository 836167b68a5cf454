/*
 * A stateless Func1 object that maps a list of RouteHistoryItem to AddressHistoryItem wrappers,
 * one per item and in the same order; an empty list gives an empty list.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.route.RouteHistoryItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.AddressHistoryItem

import rx.functions.Func1

internal object RouteSetupPresenterOnCreateClosure3 : Func1<List<RouteHistoryItem>, List<AddressHistoryItem>> {
    override fun call(items: List<RouteHistoryItem>): List<AddressHistoryItem> {
        return items.map { AddressHistoryItem(it) }
    }
}

/*
 * Wraps one route-history entry as a list item so suggestion adapters can show it.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.route.RouteHistoryItem
import ru.yandex.yandexbus.inhouse.view.adapter.Item

class AddressHistoryItem(
        val bookmark: RouteHistoryItem) : Item

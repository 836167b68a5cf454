/*
 * Keeps the item list only when it holds more than one RouteItem. For example, a list with one
 * RouteItem among other items yields an empty list, and so does a list with no RouteItem at all.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.RouteItem
import ru.yandex.yandexbus.inhouse.view.adapter.Item

import rx.functions.Func1

internal object RouteSetupPresenterConvertToItemsClosure2 : Func1<List<Item>, List<Item>> {

    override fun call(items: List<Item>): List<Item> {
        val variantsCount = items.count { it is RouteItem<*> }
        return if (variantsCount > 1) items else emptyList()
    }
}

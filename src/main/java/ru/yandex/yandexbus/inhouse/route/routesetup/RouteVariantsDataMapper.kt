/*
 * Builds the finished RouteData from converted items, keeping the captured variants alongside
 * them.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupPresenter.RouteData
import ru.yandex.yandexbus.inhouse.view.adapter.Item
import rx.functions.Func1

internal class RouteVariantsDataMapper(
        private val data: RouteData,
        private val variants: RouteVariants)
    : Func1<List<Item>, RouteData?> {

    override fun call(variants: List<Item>): RouteData {
        // The parameter shadows the field, so this.variants is the RouteVariants and variants is
        // the item list.
        return data.copy(loading = false, routeVariants = this.variants, items = variants)
    }
}

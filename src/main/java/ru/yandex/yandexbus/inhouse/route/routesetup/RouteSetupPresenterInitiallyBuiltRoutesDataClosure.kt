/*
 * Turns a built item list into new route data. It copies the presenter's routeData as it is at
 * call time, clears loading, and sets the captured route variants and the list as items.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.view.adapter.Item

import rx.functions.Func1

internal class RouteSetupPresenterInitiallyBuiltRoutesDataClosure(private val presenter: RouteSetupPresenter, private val variants: RouteVariants) : Func1<List<Item>, RouteSetupPresenter.RouteData> {

    override fun call(list: List<Item>): RouteSetupPresenter.RouteData {
        return presenter.routeData.copy(loading = false, routeVariants = variants, items = list)
    }
}

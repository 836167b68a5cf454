/*
 * Converts loaded route variants into list items through the presenter, then wraps items and
 * variants into a finished copy of the request's RouteData.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupPresenter.RouteData
import rx.Single
import rx.functions.Func1

internal class RouteVariantsLoader(private val presenter: RouteSetupPresenter, private val data: RouteData)
    : Func1<RouteVariants, Single<RouteData?>> {

    override fun call(variants: RouteVariants): Single<RouteData?> {
        return presenter.convertToItems(variants).map(RouteVariantsDataMapper(data, variants))
    }
}

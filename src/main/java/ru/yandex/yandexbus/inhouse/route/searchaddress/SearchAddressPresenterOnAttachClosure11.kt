/*
 * Turns a point into a RouteAddress: the presenter's resolver looks up the raw address,
 * SaveResolvedAddressAction saves it to history on success, and ToRouteAddressFunc builds the
 * address.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import com.yandex.mapkit.geometry.Point
import ru.yandex.yandexbus.inhouse.route.RouteAddress
import rx.Single
import rx.functions.Func1

internal class SearchAddressPresenterOnAttachClosure11(val presenter: SearchAddressPresenter) : Func1<Point, Single<RouteAddress>> {
    override fun call(point: Point): Single<RouteAddress> {
        return presenter.routePointResolver
                .resolveAddressRaw(point)
                .doOnSuccess(SaveResolvedAddressAction(this))
                .map(ToRouteAddressFunc)
    }
}

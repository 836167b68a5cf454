/*
 * Builds routes for one RouteData request between the presenter's departure and destination. It
 * emits the given data at once, then a single result, and passes the whole stream through the
 * presenter's expiration step. A successful build is turned into items by RouteVariantsLoader, and
 * any failure becomes a cleared state.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.route.RouteAddress
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupPresenter.RouteData
import rx.Observable
import rx.Single
import rx.functions.Func1

internal class RouteSetupPresenterRoutesDataClosure3(val presenter: RouteSetupPresenter) : Func1<RouteData, Observable<Any?>> {

    override fun call(data: RouteData): Observable<Any?> {
        // Emits the current data first, then the loaded (or failed) result
        return Single.concat(Single.just(data),
                presenter.routeBuildUseCase.buildRoutes(
                        (presenter.departure.b() as RouteAddress).location,
                        (presenter.destination.b() as RouteAddress).location,
                        data.timeLimitation,
                        data.filters.avoidTypes.toList(),
                        data.filters.acceptTypes.toList())
                        .flatMap(RouteVariantsLoader(presenter, data))
                        .onErrorReturn(RouteLoadFailureHandler(presenter, data)))
                .compose(FunctionTransformer(AddExpirationFunction(presenter)))
    }

}

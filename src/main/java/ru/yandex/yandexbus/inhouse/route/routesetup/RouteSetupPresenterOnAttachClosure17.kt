/*
 * Wraps the presenter's renameRoute as a Function1, handing each RenameRouteInfo straight to it
 * and returning Unit.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.RenameRouteInfo

internal class RouteSetupPresenterOnAttachClosure17(private val presenter: RouteSetupPresenter) : Function1<RenameRouteInfo, Unit> {
    override fun invoke(p1: RenameRouteInfo) {
        presenter.renameRoute(p1)
    }
}

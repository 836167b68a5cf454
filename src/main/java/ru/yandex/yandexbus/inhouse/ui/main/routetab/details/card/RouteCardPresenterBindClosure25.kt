/*
 * Callback that passes every route model it receives straight to showRouteDetails on the view
 * captured when constructed.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.ExtendedRouteModel

internal class RouteCardPresenterBindClosure25(private val view: RouteDetailsCardContract.View) : Function1<ExtendedRouteModel, Unit>  {
    override fun invoke(model: ExtendedRouteModel) {
        view.showRouteDetails(model)
    }
}

/*
 * Unwraps a stops-group item to its extended section; a null item throws NullPointerException at
 * the !! operator.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.ExtendedRouteModel
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.StopsGroupItem

import rx.functions.Func1

internal object RouteCardViewStopsGroupClicksClosure2 : Func1<StopsGroupItem, ExtendedRouteModel.ExtendedSection> {
    override fun call(item: StopsGroupItem?): ExtendedRouteModel.ExtendedSection {
        return item!!.extendedSection
    }
}

/*
 * Unwraps a transports-group item to its extended section; a null item throws NullPointerException
 * at the !! operator rather than emitting null.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.ExtendedRouteModel
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card.items.TransportsGroupItem

import rx.functions.Func1

internal object RouteCardViewTransportsGroupClicksClosure2 : Func1<TransportsGroupItem, ExtendedRouteModel.ExtendedSection> {
    override fun call(item: TransportsGroupItem?): ExtendedRouteModel.ExtendedSection {
        return item!!.extendedSection
    }
}

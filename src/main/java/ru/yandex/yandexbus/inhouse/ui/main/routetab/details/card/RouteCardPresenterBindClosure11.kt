/*
 * Rx action that flips a section's highlight flag in place, so applying it twice restores the
 * original state.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.ExtendedRouteModel

import rx.functions.Action1

internal object RouteCardPresenterBindClosure11 : Action1<ExtendedRouteModel.ExtendedSection>  {
    override fun call(section: ExtendedRouteModel.ExtendedSection) {
        section.isHighlighted = !section.isHighlighted
    }
}

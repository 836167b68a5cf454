/*
 * Rx action that flips a section's visibility flag in place; calling it twice on one section
 * restores its visibility.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.ExtendedRouteModel

import rx.functions.Action1

internal object RouteCardPresenterBindClosure14 : Action1<ExtendedRouteModel.ExtendedSection>  {
    override fun call(section: ExtendedRouteModel.ExtendedSection) {
        section.isVisible = !section.isVisible
    }
}

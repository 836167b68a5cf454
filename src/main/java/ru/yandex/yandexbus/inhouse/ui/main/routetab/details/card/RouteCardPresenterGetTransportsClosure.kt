/*
 * Section filter that accepts only ground and underground section types, so any other kind of
 * section is dropped.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import ru.yandex.yandexbus.inhouse.model.route.RouteModel

internal object RouteCardPresenterGetTransportsClosure : Function1<RouteModel.RouteSection, Boolean> {
    override fun invoke(section: RouteModel.RouteSection) = with(section) {
        type == RouteModel.RouteSection.SectionType.GROUND || type == RouteModel.RouteSection.SectionType.UNDERGROUND
    }
}

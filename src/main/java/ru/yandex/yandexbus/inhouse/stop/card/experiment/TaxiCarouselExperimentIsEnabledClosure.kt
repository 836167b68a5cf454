/*
 * An Rx `Func1` predicate that returns true only when the city location's id equals 6.
 */
package ru.yandex.yandexbus.inhouse.stop.card.experiment

import ru.yandex.yandexbus.inhouse.model.CityLocationInfo

import rx.functions.Func1

object TaxiCarouselExperimentIsEnabledClosure : Func1<CityLocationInfo, Boolean> {
    override fun call(info: CityLocationInfo): Boolean {
        return info.id == 6
    }
}

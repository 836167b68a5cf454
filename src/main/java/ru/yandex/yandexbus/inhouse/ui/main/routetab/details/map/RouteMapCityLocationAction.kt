/*
 * Pushes every CityLocationInfo it is invoked with into the given BehaviorSubject, whose
 * subscribers then see that value as the latest one.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map

import ru.yandex.yandexbus.inhouse.model.CityLocationInfo

import rx.subjects.BehaviorSubject

internal class RouteMapCityLocationAction(
        private val subject: BehaviorSubject<CityLocationInfo>
) : Function1<CityLocationInfo, Unit> {

    override fun invoke(info: CityLocationInfo) {
        subject.onNext(info)
    }
}

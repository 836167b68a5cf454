/*
 * On each refresh tick, fetches the vehicles at the departure stops of every transit section and
 * writes them into that section. It emits the same mutated model after each stop's response.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import ru.yandex.yandexbus.inhouse.model.Vehicle
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.ExtendedRouteModel

import rx.Observable
import rx.functions.Action1
import rx.functions.Func1

internal class RouteDetailsCardInteractorUpdateFrequencyOnRouteClosure(private val interactor: RouteDetailsCardInteractor,
                                                                       private val model: ExtendedRouteModel) : Func1<Long, Observable<ExtendedRouteModel>> {
    override fun call(nothing: Long): Observable<ExtendedRouteModel> {
        return Observable.from(model.sections)
            .filter(Func1<ExtendedRouteModel.ExtendedSection, Boolean> {
                // Walking sections and sections without stops have no stop to query, and
                // routeStops[0] below needs at least one stop.
                it.routeSection.type != RouteModel.RouteSection.SectionType.WALK && !it.routeSection.routeStops.isEmpty()
            })
            .map {
                // The section's alternate stops together with its first stop
                val set = HashSet(it.alternateStopIds) + it.routeSection.routeStops[0].stopId
                Pair(it, set)
            }
            .flatMap {
                val (section, value) = it
                Observable.from(value)
                    .flatMap({
                        val stopId = it

                        RouteDetailsCardInteractor.requestTransportOnStop(interactor, stopId).toObservable()
                    })
                    .doOnNext(Action1<List<Vehicle>> { RouteDetailsCardInteractor.assignVehicles(section, it) })
                    .map { model }
            }
    }

}

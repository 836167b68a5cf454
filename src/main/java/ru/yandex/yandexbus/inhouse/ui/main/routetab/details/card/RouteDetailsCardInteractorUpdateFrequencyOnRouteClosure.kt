package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import ru.yandex.yandexbus.inhouse.model.Vehicle
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.ExtendedRouteModel

import rx.Observable
import rx.Single
import rx.functions.Action1
import rx.functions.Func1

internal class RouteDetailsCardInteractorUpdateFrequencyOnRouteClosure(private val interactor: RouteDetailsCardInteractor,
                                                                       private val model: ExtendedRouteModel) : Func1<Any, Any?> {
    override fun call(nothing: Any): Any? {
        return Observable.a(model.sections)
            .b(Func1<ExtendedRouteModel.ExtendedSection, Boolean> {
                // Walking legs and sections without stops have no transport to track, so they are
                // dropped before indexing routeStops[0].
                it.routeSection.type != RouteModel.RouteSection.SectionType.WALK && !it.routeSection.routeStops.isEmpty()
            })
            .g {
                // The section's alternate stops together with its first stop
                val set = HashSet(it.alternateStopIds) + it.routeSection.routeStops[0].stopId
                Pair(it, set)
            }
            .d {
                val (section, value) = it
                // Each stop is queried separately, and each reply updates the section's vehicles
                // and emits the whole model again.
                Observable.a(value)
                    .d({
                        val stopId = it

                        Single.a(RouteDetailsCardInteractor.requestTransportOnStop(interactor, stopId))
                    })
                    .b(Action1<List<Vehicle>> { RouteDetailsCardInteractor.assignVehicles(section, it) })
                    .g { model }
            }
    }

}

/*
 * Describes one masstransit route variant in the route list, together with a stream of forecast
 * hotspots for it. A view holder subscribes to vehicleSubject while attached and draws each value
 * the stream emits.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.routes

import rx.subjects.BehaviorSubject

import ru.yandex.yandexbus.inhouse.model.Hotspot
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import ru.yandex.yandexbus.inhouse.route.model.BaseMasstransitRouteItem
import ru.yandex.yandexbus.inhouse.route.preview.RouteCitiesInfo

/**
 * As a data class, its equality and hashCode cover every constructor property. That includes
 * vehicleSubject and isOther as well as the route, the time limits and the city info.
 */
data class MasstransitRouteItem internal constructor(val route: MasstransitRouteModel,
                                      val timeLimitation: TimeLimitation,
                                @JvmField val routeCitiesInfo: RouteCitiesInfo,
                                      val vehicleSubject: BehaviorSubject<Hotspot?>,
                                      val isOther: Boolean) : BaseMasstransitRouteItem, RouteItem<MasstransitRouteModel> {

    /**
     * Creates a BehaviorSubject with no initial value. Subscribers receive nothing until a Hotspot
     * or null is pushed; after that, each new subscriber gets the latest value at once.
     */
    constructor(route: MasstransitRouteModel,
                timeLimitation: TimeLimitation,
                routeCitiesInfo: RouteCitiesInfo,
                isOther: Boolean) : this(route, timeLimitation, routeCitiesInfo, BehaviorSubject.create(), isOther)

    override fun getRouteModel() = route

    override fun getRouteCitiesInfo() = routeCitiesInfo
}

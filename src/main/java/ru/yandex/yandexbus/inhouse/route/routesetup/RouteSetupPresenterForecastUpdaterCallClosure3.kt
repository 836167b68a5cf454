/*
 * For one masstransit route item, asks the presenter's GetForecastUseCase for a forecast for the
 * first masstransit section of the item's route. Each Hotspot received is pushed into the item's
 * vehicleSubject, so anything observing that subject sees the latest vehicle. Errors are logged
 * with Timber. The chain ends with a function returning null and is passed to Single.a.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.model.Hotspot
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.model.route.firstMasstransitSection
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.MasstransitRouteItem

import rx.Single
import rx.functions.Action1
import rx.functions.Func1
import rx.subjects.BehaviorSubject

import timber.log.Timber

internal class RouteSetupPresenterForecastUpdaterCallClosure3(private val updater: RouteSetupPresenter.ForecastUpdater) : Func1<MasstransitRouteItem, Single<*>> {

    override fun call(item: MasstransitRouteItem): Single<*> {
        val route: MasstransitRouteModel = item.route
        val subject: BehaviorSubject<Hotspot> = item.vehicleSubject
        val gfuc: GetForecastUseCase = updater.presenter.getForecastUseCase
        // The !! throws when the route has no masstransit section; the filter in
        // RouteSetupPresenterForecastUpdaterCallClosure2 checks this same condition.
        val section: RouteModel.RouteSection = route.firstMasstransitSection!!

        return Single.a(
                gfuc.getForecast(section)
                        .d(Action1<Hotspot> { hotspot -> subject.onNext(hotspot) })
                        .c(Action1<Throwable> { t -> Timber.e(t) })
                        .d(Func1<Hotspot, Any?> { null }))
    }
}

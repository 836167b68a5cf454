/*
 * Checks alarm prerequisites and keeps a route's sections updated with live vehicles.
 * checkRequiredSettings turns missing alarm settings into an AlarmError, which
 * RouteDetailsCardInteractorRequestCorrectSettingsClosure converts into setting requests.
 * updateFrequencyOnRoute hands each refreshTicks tick to
 * RouteDetailsCardInteractorUpdateFrequencyOnRouteClosure, which uses the companion helpers to
 * fetch vehicles per stop and attach them to sections.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import java.util.concurrent.TimeUnit

import ru.yandex.yandexbus.inhouse.model.Vehicle
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.ExtendedRouteModel
import ru.yandex.yandexbus.inhouse.utils.settings.AlarmSettings
import ru.yandex.yandexbus.inhouse.utils.settings.SystemSettingsHelper

import rx.Completable
import rx.Observable
import rx.Single
import rx.android.schedulers.AndroidSchedulers

class RouteDetailsCardInteractor(
    private val masstransitService: MasstransitService,
    internal val systemSettingsHelper: SystemSettingsHelper,
    private val alarmSettings: AlarmSettings
) {
    /**
     * Carries the missing settings so an error handler can request exactly those.
     */
    class AlarmError(val requiredSettings: List<AlarmSettings.RequiredSetting>) : Throwable()

    // Ticks right away, then every 30 seconds on the main thread
    val refreshTicks: Observable<Long> = Observable.interval(0, 30, TimeUnit.SECONDS, AndroidSchedulers.mainThread())

    fun checkRequiredSettings(): Completable {
        val settings = alarmSettings.getMissingSettings()
        /**
         * An empty list completes at once; otherwise the caller gets an AlarmError holding that
         * list.
         */
        return if (settings.isEmpty()) Completable.complete() else Completable.error(AlarmError(settings))
    }

    /**
     * Each tick starts a new round of fetches for the same model, and flatMap merges their results
     * rather than cancelling earlier rounds.
     */
    fun updateFrequencyOnRoute(model: ExtendedRouteModel): Observable<ExtendedRouteModel> =
            refreshTicks.flatMap(RouteDetailsCardInteractorUpdateFrequencyOnRouteClosure(this, model))

    companion object {

        internal fun requestTransportOnStop(interactor: RouteDetailsCardInteractor, stopId: String): Single<List<Vehicle>> {
            return interactor.masstransitService
                .fetchHotspot(stopId)
                .map { it.transport }
        }

        // Vehicles whose lineId has no transport in the section are skipped, and when two vehicles
        // share a lineId the later one in the list stays assigned.
        internal fun assignVehicles(section: ExtendedRouteModel.ExtendedSection, vehicles: List<Vehicle>) {
            for (vehicle in vehicles) {
                val transport = section.transportsByLineId.get(vehicle.lineId)
                transport?.vehicle = vehicle
            }
        }
    }

}

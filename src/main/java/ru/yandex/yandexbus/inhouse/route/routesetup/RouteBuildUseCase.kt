/*
 * Collects route variants of every kind between two points and merges them into one RouteVariants
 * result. Mass transit, pedestrian and taxi routes come from separate Singles, and each falls back
 * to an empty list on error, so one failing source does not fail the others. The bike variant is
 * built locally. Single.zip waits for all four and packs them into a TimeDependentResult, which
 * EtaBlocksComposer turns into the final variants.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.BoundingBoxHelper
import ru.yandex.yandexbus.inhouse.domain.route.MasstransitRouteBuildUseCase
import ru.yandex.yandexbus.inhouse.domain.route.PedestrianRouteBuildUseCase
import ru.yandex.yandexbus.inhouse.domain.route.TaxiRouteBuildUseCase
import ru.yandex.yandexbus.inhouse.model.Hotspot
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.model.route.BikeRouteModel
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel
import ru.yandex.yandexbus.inhouse.model.route.PedestrianRouteModel
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint
import ru.yandex.yandexbus.inhouse.model.route.RouteType
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import ru.yandex.yandexbus.inhouse.service.masstransit.NoRoutesFound
import rx.Observable
import rx.Single
import java.util.concurrent.atomic.AtomicBoolean

class RouteBuildUseCase(
        private val masstransitRouter: MasstransitRouteBuildUseCase,
        private val pedestrianRouter: PedestrianRouteBuildUseCase,
        private val taxiRouter: TaxiRouteBuildUseCase,
        internal val forecastUseCase: GetForecastUseCase
) {

    /**
     * Holds the four source outputs; masstransitMap pairs each mass transit route with a possibly
     * null Hotspot produced by the forecast step.
     */
    data class TimeDependentResult(
            val masstransitMap: Map<MasstransitRouteModel, Hotspot?>,
            val pedestrianRoutes: List<PedestrianRouteModel>,
            val taxiRoutes: List<TaxiRouteModel>,
            val bikeRoutes: List<BikeRouteModel>
    )

    fun getRouteVariants(from: RoutePoint,
                         to: RoutePoint,
                         timeLimitation: TimeLimitation,
                         avoidTypes: List<VehicleType> = emptyList(),
                         acceptedTypes: List<VehicleType> = emptyList()
    ): Single<RouteVariants> {
        /**
         * The empty-list fallback comes before the forecast call, so forecasting still runs when
         * routing fails and then receives an empty list.
         */
        val getMasstransitRoutes = masstransitRouter.requestRoutes(from, to, avoidTypes, acceptedTypes, timeLimitation)
                .retryWhen(onceIfNotFound())
                .map { routes -> excludePedestrianRoutes(routes) }
                .onErrorReturn { emptyList() }
                .flatMap { routes -> forecastUseCase.getForecast(routes) }
        val getPedestrianRoutes = pedestrianRouter.requestRoutes(from, to, timeLimitation)
                .retryWhen(onceIfNotFound())
                .onErrorReturn { emptyList() }
        /**
         * Taxi routes are requested only when isUseCurrentTime is true; otherwise the taxi list is
         * always empty.
         */
        val getTaxiRoutes = if (timeLimitation.isUseCurrentTime) taxiRouter.requestRoutes(from, to, timeLimitation)
                .onErrorReturn { emptyList() }
        else Single.just(emptyList<TaxiRouteModel>())

        /**
         * The bike variant needs no request: its bounds come from the start point alone.
         */
        val bounds: BoundingBox = BoundingBoxHelper.getBounds(from.point)
        val getBikeRoutes = Single.just(listOf(BikeRouteModel(bounds, from, to)))

        return Single.zip(
                getMasstransitRoutes, getPedestrianRoutes, getTaxiRoutes, getBikeRoutes
        ) { masstransitMap, pedestrianRoutesList, taxiRoutesList, bikeRoutesList ->
            TimeDependentResult(masstransitMap, pedestrianRoutesList, taxiRoutesList, bikeRoutesList)
        }.map { timeDependentResult ->
            EtaBlocksComposer.compose(
                    timeDependentResult,
                    avoidTypes.toSet(),
                    timeLimitation
            )
        }
    }

    // Retries once when no routes were found, any other error is passed on
    private fun onceIfNotFound(): (Observable<out Throwable>) -> Observable<*> {
        // A new flag is made for each onceIfNotFound call, so each chain gets its own single
        // retry. getAndSet lets only the first NoRoutesFound resubscribe; a second one, or any
        // other error, is passed downstream.
        val hadException = AtomicBoolean()
        return { errors ->
            errors.flatMap {
                if (it is NoRoutesFound && !hadException.getAndSet(true)) Observable.just(true) else Observable.error(it)
            }
        }
    }

    /**
     * Keeps routes typed MASSTRANSIT and casts them. For example, two mass transit routes and one
     * pedestrian route give back only the two mass transit routes.
     */
    fun excludePedestrianRoutes(routes: List<RouteModel>) = routes.asSequence()
            .filter { route -> route.routeType == RouteType.MASSTRANSIT }
            .map { it as MasstransitRouteModel }
            .toList()
}

/*
 * Provides factory methods that wrap MapKit routers in Rx routers and build the routing use cases
 * on top of them. The Rx mass transit, pedestrian and driving routers feed the route building use
 * cases, and RouteBuildUseCase combines those with the forecast use case. The pedestrian and
 * driving Rx routers also feed the distance use cases. Each call constructs a new instance, and
 * every method is marked @JvmStatic so Java code can call it on the object directly.
 */
package ru.yandex.yandexbus.inhouse.di.module

import com.yandex.mapkit.directions.driving.DrivingRouter
import com.yandex.mapkit.transport.masstransit.MasstransitRouter
import com.yandex.mapkit.transport.masstransit.PedestrianRouter

import ru.yandex.yandexbus.inhouse.SchedulerProvider
import ru.yandex.yandexbus.inhouse.domain.route.MasstransitRouteBuildUseCase
import ru.yandex.yandexbus.inhouse.domain.route.PedestrianRouteBuildUseCase
import ru.yandex.yandexbus.inhouse.domain.route.PedestrianRouteDistanceUseCase
import ru.yandex.yandexbus.inhouse.domain.route.RouteModelFactory
import ru.yandex.yandexbus.inhouse.domain.route.TaxiRouteBuildUseCase
import ru.yandex.yandexbus.inhouse.domain.route.TaxiRouteDistanceUseCase
import ru.yandex.yandexbus.inhouse.feature.FeatureManager
import ru.yandex.yandexbus.inhouse.route.routesetup.GetForecastUseCase
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteBuildUseCase
import ru.yandex.yandexbus.inhouse.service.masstransit.RxDrivingRouter
import ru.yandex.yandexbus.inhouse.service.masstransit.RxMasstransitRouter
import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager
import ru.yandex.yandexbus.inhouse.taxi.experiment.TaxiFeaturesExperiment

object RoutingDomainModule {
    @JvmStatic
    fun createRxMasstransitRouter(masstransitRouter: MasstransitRouter) = RxMasstransitRouter(masstransitRouter)
    @JvmStatic
    fun createRxPedestrianRouter(pedestrianRouter: PedestrianRouter) = RxPedestrianRouter(pedestrianRouter)
    @JvmStatic
    fun createRxDrivingRouter(drivingRouter: DrivingRouter) = RxDrivingRouter(drivingRouter)

    /**
     * All three build use cases take a RouteModelFactory to turn router results into route models;
     * only the mass transit and pedestrian ones also take the scheduler provider.
     */
    @JvmStatic
    fun createMasstransitRouteBuildUseCase(router: RxMasstransitRouter, factory: RouteModelFactory,
                                           schedulerProvider: SchedulerProvider) =
        MasstransitRouteBuildUseCase(router, factory, schedulerProvider)

    @JvmStatic
    fun createPedestrianRouteBuildUseCase(router: RxPedestrianRouter, routeModelFactory: RouteModelFactory,
                                          schedulerProvider: SchedulerProvider) =
        PedestrianRouteBuildUseCase(router, routeModelFactory, schedulerProvider)

    /**
     * Taxi route building needs the feature manager, taxi manager and taxi features experiment on
     * top of the driving router, while the taxi distance use case below needs only the router.
     */
    @JvmStatic
    fun createTaxiRouteBuildUseCase(router: RxDrivingRouter, featureManager: FeatureManager,
                                    taxiManager: TaxiManager, routeModelFactory: RouteModelFactory,
                                    taxiFeaturesExperiment: TaxiFeaturesExperiment) =
        TaxiRouteBuildUseCase(router, featureManager, taxiManager, routeModelFactory, taxiFeaturesExperiment)

    /**
     * This method takes finished use cases rather than routers, so the three build use cases and
     * the forecast use case must be created before it.
     */
    @JvmStatic
    fun createRouteBuildUseCase(masstransitRouter: MasstransitRouteBuildUseCase,
                                pedestrianRouter: PedestrianRouteBuildUseCase,
                                taxiRouter: TaxiRouteBuildUseCase, forecastUseCase: GetForecastUseCase) =
        RouteBuildUseCase(masstransitRouter, pedestrianRouter, taxiRouter, forecastUseCase)

    @JvmStatic
    fun createPedestrianRouteDistanceUseCase(pedestrianRouter: RxPedestrianRouter) =
        PedestrianRouteDistanceUseCase(pedestrianRouter)

    @JvmStatic
    fun createTaxiRouteDistanceUseCase(drivingRouter: RxDrivingRouter) = TaxiRouteDistanceUseCase(drivingRouter)
}

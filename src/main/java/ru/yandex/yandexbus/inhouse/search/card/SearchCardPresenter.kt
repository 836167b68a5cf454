/*
 * Drives the search card for one geo model. On attach it shows the model, first emits quick
 * metadata with the distance from the last known location, then replaces it with metadata carrying
 * route variants resolved from the current location. User choices from the view lead through the
 * navigator to route details or to the variants list, and ad analytics are logged before either.
 * Attaching also stops the map from following the user and centres it on the model, and detaching
 * puts the view back into its loading state.
 */
package ru.yandex.yandexbus.inhouse.search.card

import com.yandex.mapkit.geometry.Geo

import java.util.concurrent.TimeUnit

import ru.yandex.yandexbus.inhouse.map.MapProxy
import ru.yandex.yandexbus.inhouse.map.UserLocationController
import ru.yandex.yandexbus.inhouse.model.GeoModel
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint
import ru.yandex.yandexbus.inhouse.model.route.RoutePointResolver
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import ru.yandex.yandexbus.inhouse.route.RouteResolveUseCase
import ru.yandex.yandexbus.inhouse.service.location.LocationService
import ru.yandex.yandexbus.inhouse.utils.analytics.AdAnalytics
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.RouteStartRoutingSource
import ru.yandex.yandexbus.inhouse.utils.map.CameraController

import rx.Single

class SearchCardPresenter(
        private val geoModel: GeoModel,
        private val navigator: SearchCardContract.Navigator,
        private val locationService: LocationService,
        private val mapProxy: MapProxy,
        private val cameraController: CameraController,
        private val routeResolveUseCase: RouteResolveUseCase,
        private val routePointResolver: RoutePointResolver) : AbsBasePresenter<SearchCardContract.View>(), SearchCardContract.Presenter {

    override fun attachView(contractView: SearchCardContract.View) {
        super.attachView(contractView)

        val userPoint = locationService.location?.position
        // This is null when no user location is known yet, so the first card shows no distance.
        val userLocationToPoint = if (userPoint == null) null else Geo.distance(userPoint, geoModel.requirePosition())

        val initialMetaData = SearchResultMetadata(
                geoModel,
                userLocationToPoint,
                RoutePoint(
                        geoModel.requirePosition(),
                        geoModel.address))

        view.showGeoModel(geoModel)
        val routeResolve =
                routeResolveUseCase.routeVariantsFromCurrentLocationWithAddresses(geoModel.requirePosition())
                        .toObservable()
                        .map { resolvedRoute ->
                            val from = resolvedRoute.first
                            val to = resolvedRoute.second
                            val routeVariants = resolvedRoute.third
                            SearchResultMetadata(
                                    geoModel,
                                    geoModel.distance ?: Geo.distance(from.point, geoModel.requirePosition()),
                                    routeVariants,
                                    routeVariants.routes.first(),
                                    from,
                                    to)
                        }

        // startWith shows the location-only metadata at once, before route resolution finishes.
        // Errors are ignored, so that initial card simply stays.
        addSubscription(routeResolve
                .startWith(initialMetaData)
                .subscribe({ metadata ->
                    view.showResult(metadata)
                }, { }))

        addSubscription(view.observeSelectedResult()
                .subscribe {
                    AdAnalytics.logRouteSelected(geoModel.geoObject)
                    openRouteDetails(it)
                }, view.observeResultRequests().subscribe {
            AdAnalytics.logRoutesRequested(geoModel.geoObject)
            openRouteVariants(it)
        })

        UserLocationController.stopFollowing(mapProxy.userLocationController)
        cameraController.moveTo(geoModel.requirePosition())
    }

    override fun detachView(contractView: SearchCardContract.View) {
        view.showLoading()
        super.detachView(contractView)
    }

    private fun openRouteDetails(metadata: SearchResultMetadata) {
        val route = requireNotNull(metadata.route)

        // Without a departure estimate, the current time is used, truncated to whole seconds:
        // 1700000000123 ms becomes 1700000000000.
        val departureTime = route.departureEstimation?.utcMillis
                ?: TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()))
        val timeLimitation = TimeLimitation.departureAt(
                departureTime,
                false)

        AdAnalytics.logRouteStarted(route, RouteStartRoutingSource.SEARCH)

        // from is asserted non-null here, while openRouteVariants passes nullable points straight
        // through.
        navigator.openRouteDetails(metadata.from!!, metadata.to, metadata.routeVariants, route, timeLimitation)
    }

    private fun openRouteVariants(metadata: SearchResultMetadata) {
        navigator.openRouteVariants(metadata.from, metadata.to, metadata.routeVariants)
    }

}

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

    override fun bind(contractView: SearchCardContract.View) {
        super.bind(contractView)

        // Location may be unknown, in which case the initial distance stays null.
        val userPoint = locationService.currentLocation()?.point()
        val userLocationToPoint = if (userPoint == null) null else Geo.distance(userPoint, geoModel.position)

        // First metadata for the card: the geo object, the distance from the user, and a
        // destination point made from its position and address, with no route yet.
        val initialMetaData = SearchResultMetadata(
                geoModel,
                userLocationToPoint,
                RoutePoint(
                        geoModel.position,
                        geoModel.address))

        view().showGeoModel(geoModel)
        val routeResolve =
                Single
                        .a(routeResolveUseCase.resolve(
                                geoModel.position,
                                TimeLimitation.createDefault()))
                        .h { resolvedRoute ->
                            val from = resolvedRoute.first
                            val to = resolvedRoute.second
                            val routeVariants = resolvedRoute.third
                            SearchResultMetadata(
                                    geoModel,
                                    geoModel.distance ?: Geo.distance(from.point, geoModel.position),
                                    routeVariants,
                                    routeVariants.routes.first(),
                                    from,
                                    to)
                        }

        addSubscriptions(routeResolve
                .b(initialMetaData)
                .a({ metadata ->
                    view().showResult(metadata)
                }, { }))

        addSubscriptions(view().observeSelectedResult()
                .c {
                    AdAnalytics.logRouteSelected(geoModel.geoObject)
                    openRouteDetails(it)
                }, view().observeResultRequests().c {
            AdAnalytics.logRoutesRequested(geoModel.geoObject)
            openRouteVariants(it)
        })

        // Refreshes the user location layer and centres the camera on the result on every bind.
        UserLocationController.update(mapProxy.userLocationLayer())
        cameraController.moveTo(geoModel.position)
    }

    override fun unbind(contractView: SearchCardContract.View) {
        // Resets the view to loading before detaching, so the next bind does not start from a
        // stale result.
        view().showLoading()
        super.unbind(contractView)
    }

    private fun openRouteDetails(metadata: SearchResultMetadata) {
        // Route details need a selected route; metadata without one fails here with
        // IllegalArgumentException.
        val route = requireNotNull(metadata.route)

        // departureEstimation is in seconds; when absent, the current time is used, truncated to
        // whole seconds. For example, 1,500,123 ms becomes 1,500 s, then 1,500,000 ms.
        val departureTime = TimeUnit.SECONDS.toMillis(route.departureEstimation?.seconds
                ?: TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()))
        val timeLimitation = TimeLimitation.create(
                departureTime,
                true)

        AdAnalytics.logRouteStarted(route, RouteStartRoutingSource.SEARCH)

        // from is asserted non-null, so metadata without a start point throws here.
        navigator.openRouteDetails(metadata.from!!, metadata.to, metadata.routeVariants, route, timeLimitation)
    }

    private fun openRouteVariants(metadata: SearchResultMetadata) {
        navigator.openRouteVariants(metadata.from, metadata.to, metadata.routeVariants)
    }

}

/*
 * Turns the user's saved places into PlacePoints, each carrying an optional best travel route from
 * the user's location. placePoints follows the repository's place list through switchMap, so a
 * newer list drops the unfinished route work for the previous one. Each list is handled by a
 * closure that calls placePointsWithRoute. syncPlaces starts a one-off sync of shared place data.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.extensions.zipToList
import ru.yandex.yandexbus.inhouse.geometry.Point
import ru.yandex.yandexbus.inhouse.geometry.toDataClass
import ru.yandex.yandexbus.inhouse.repos.SavedPlaceRepository
import ru.yandex.yandexbus.inhouse.route.routesetup.BestTravelTimeInteractor
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteTravelInfo
import ru.yandex.yandexbus.inhouse.service.location.UserLocation
import ru.yandex.yandexbus.inhouse.utils.network.NetworkInfoProvider
import ru.yandex.yandexbus.inhouse.utils.network.RetryWhenNetworkIsUp

import rx.Observable
import rx.Single

class PlaceSuggestsInteractor(
    val savedPlaceRepository: SavedPlaceRepository,
    private val bestTravelTimeInteractor: BestTravelTimeInteractor,
    private val networkInfoProvider: NetworkInfoProvider,
    private val distanceFilter: RoutePointsDistanceFilter
) {

    fun placePoints(location: UserLocation): Observable<List<PlacePoint>> =
            savedPlaceRepository.places.switchMap(PlaceSuggestsInteractorPlacePointsClosure(this, location))

    fun syncPlaces() {
        // Both callbacks discard the outcome: completion does nothing and an error is only logged
        // through Timber.
        savedPlaceRepository.sharedPlacesData.sync()
                .subscribe(PlaceSuggestsInteractorSyncPlacesClosure, PlaceSuggestsInteractorSamRxFunctionsAction1Closure0(PlaceSuggestsInteractorSyncPlacesClosure2))
    }

    // a route is requested only for places that pass the distance filter
    internal fun placePointsWithRoute(
        userLocation: UserLocation,
        places: List<Place>
    ): Single<List<PlacePoint>> {
        return places.map {
            if (distanceFilter.isFarFromLocation(userLocation, it.position)) {
                // Far places get a route request from the user's position. A request that still
                // errors after the retry operator yields a null route, so this place's Single
                // never fails.
                bestTravelTimeInteractor.bestTravelTime(userLocation.position.toDataClass(),
                        it.position.toDataClass())
                    .retryWhen(RetryWhenNetworkIsUp(networkInfoProvider))
                    .onErrorReturn { null }
                    .map { travelRoute -> toPlacePoint(it, travelRoute) }
            } else {
                // Near places skip the request and get a null route at once.
                Single.just(toPlacePoint(it, null))
            }
        }.zipToList()
    }

    data class PlacePoint(val point: Point, val type: Place.Type, val routeTravelInfo: RouteTravelInfo?)

    companion object {
        /**
         * Converts the place position with toDataClass; the closure also uses it to build the
         * routeless first emission.
         */
        internal fun toPlacePoint(place: Place, travelRoute: RouteTravelInfo?) =
                PlacePoint(place.position.toDataClass(), place.type, travelRoute)
    }
}

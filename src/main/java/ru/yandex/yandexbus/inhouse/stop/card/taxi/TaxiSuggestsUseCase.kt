/*
 * Builds a fixed-size list of taxi ride suggestions from a given origin point. The public overload
 * reads the saved home and work places once, then hands them through a Func1 closure to the
 * internal overload. That overload starts four independent suggestion sources and zips their
 * results in a fixed order. Each source's error is replaced by null, so one failing source leaves
 * a null slot instead of failing the whole list.
 */
package ru.yandex.yandexbus.inhouse.stop.card.taxi

import com.yandex.mapkit.geometry.Point
import java.util.Calendar
import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.repos.SavedPlaceRepository
import ru.yandex.yandexbus.inhouse.utils.ServerTimeProvider
import ru.yandex.yandexbus.inhouse.utils.TimeProvider
import rx.Observable
import rx.Single

class TaxiSuggestsUseCase(
    private val timeProvider: TimeProvider,
    private val serverTimeProvider: ServerTimeProvider,
    private val savedPlacesRepository: SavedPlaceRepository,
    private val rideToSavedPlaceUseCase: TaxiRideToSavedPlaceUseCase,
    private val rideToUndergroundUseCase: TaxiRideToUndergroundUseCase,
    private val rideToRecentAddressUseCase: TaxiRideToRecentAddressUseCase,
    private val rideToLandmarkUseCase: TaxiRideToLandmarkUseCase
) {

    /**
     * combineLatest emits only after both the home and the work streams have emitted once; first()
     * then takes that single pair, so later changes to saved places are ignored.
     */
    fun generateRideSuggests(fromLocation: Point): Single<List<RideSuggest?>> =
        Observable.combineLatest(savedPlacesRepository.homePlace, savedPlacesRepository.workPlace) { home, work -> Pair(home, work) }
            .first().toSingle().flatMap(TaxiSuggestsUseCaseGenerateRideSuggestsClosure(this, fromLocation))

    internal fun generateRideSuggests(fromLocation: Point, homePlace: Place?, workPlace: Place?): Single<List<RideSuggest?>> {
        // The saved-place suggestion is given the server clock, expressed in the default time
        // zone, rather than the device clock.
        val time: Calendar = Calendar.getInstance()
        time.setTimeZone(timeProvider.getDefaultTimeZone())
        time.setTimeInMillis(serverTimeProvider.getServerTime())

        val rideToSavedPlace = rideToSavedPlaceUseCase.makeSuggestion(fromLocation, time)
            .onErrorReturn { none -> null }

        val rideToUnderground = rideToUndergroundUseCase.suggestRide(fromLocation)
            .onErrorReturn { none -> null }

        // Destinations already covered by the other suggestions
        val rideToRecentAddress = rideToRecentAddressUseCase.makeSuggestion(fromLocation,
            listOf(homePlace?.position, workPlace?.position, defaultLandmark.location))
            .onErrorReturn { none -> null }

        val rideToLandmark = rideToLandmarkUseCase.makeSuggestion(fromLocation, defaultLandmark)
            .onErrorReturn { none -> null }

        // The result always holds four entries in this order: saved place, underground, recent
        // address, landmark. Any entry may be null.
        return Single.zip(rideToSavedPlace, rideToUnderground, rideToRecentAddress, rideToLandmark,
            { a: RideSuggest.RideToSavedPlace?, b: RideSuggest.RideToUnderground?, c: RideSuggest.RideToRecentAddress?, d: RideSuggest.RideToLandmark? ->
                listOf<RideSuggest?>(a, b, c, d)
            })
    }

    companion object {

        /**
         * These fixed coordinates are the landmark destination. They are also excluded from the
         * recent-address search.
         */
        private val defaultLandmark = RideSuggest.RideToLandmark.Landmark(Point(55.753595, 37.621031))
    }
}

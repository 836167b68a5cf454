/*
 * Chooses at most one taxi suggestion from a stop: to the saved home place or to the saved work
 * place. Each place is evaluated on its own from the first emission of its stream, using a ride
 * estimate and a road distance. A missing place, a failed request or a failed check gives null for
 * that place. The two results are zipped, and SavedPlaceSuggestionPicker keeps the only non-null
 * one or, when both exist, decides by the time in the given calendar.
 */
package ru.yandex.yandexbus.inhouse.stop.card.taxi

import com.yandex.mapkit.geometry.Point
import java.util.Calendar
import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.domain.route.TaxiRouteDistanceUseCase
import ru.yandex.yandexbus.inhouse.extensions.isWorkDay
import ru.yandex.yandexbus.inhouse.extensions.zipToPair
import ru.yandex.yandexbus.inhouse.repos.SavedPlaceRepository
import ru.yandex.yandexbus.inhouse.service.taxi.Cost
import ru.yandex.yandexbus.inhouse.service.taxi.Ride
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiOperator
import ru.yandex.yandexbus.inhouse.utils.DaytimeRange
import rx.Observable
import rx.Single
import rx.functions.Func1

class TaxiRideToSavedPlaceUseCase(
        private val taxiManager: TaxiManager,
        private val taxiRouteDistanceUseCase: TaxiRouteDistanceUseCase,
        private val savedPlaceRepository: SavedPlaceRepository
) {

    /**
     * The pair is ordered home first, work second, and SavedPlaceSuggestionPicker destructures it
     * in that order.
     */
    fun makeSuggestion(stopPoint: Point, calendar: Calendar): Single<RideSuggest.RideToSavedPlace?> =
            zipToPair(makeSuggestion(stopPoint, savedPlaceRepository.homePlace), makeSuggestion(stopPoint, savedPlaceRepository.workPlace))
                    .map(SavedPlaceSuggestionPicker(calendar))

    private fun makeSuggestion(
            stopPoint: Point,
            places: Observable<Place?>
    ): Single<RideSuggest.RideToSavedPlace?> {
        // Only the first place emission counts. An RxJava 1 stream that completes empty makes
        // toSingle fail rather than emit null.
        return places
                .first()
                .toSingle()
                .flatMap { place ->
                    findAcceptableRide(stopPoint, place)
                            .map { ride ->
                                ride to place
                            }
                }
                .map { (ride, place) ->
                    if (ride != null && place != null) RideSuggest.RideToSavedPlace(ride, place) else null
                }
    }

    private fun findAcceptableRide(from: Point, place: Place?): Single<Ride?> {
        // A missing place or position returns null without requesting an estimate.
        val to = place?.position ?: return Single.just(null)
        // onErrorReturn turns a failure of either request into null, so one bad place cannot fail
        // the zipped pair.
        return zipToPair(taxiManager.estimateRide(TaxiOperator.YA_TAXI, from, to),
                         taxiRouteDistanceUseCase.calculateDistanceInMeters(from, to))
                .map { (ride, distance) ->
                    ride.takeIf { isAcceptableRide(it.costEstimate, distance) }
                }
                .onErrorReturn { null }
    }


    private class SavedPlaceSuggestionPicker(private val calendar: Calendar)
        : Func1<Pair<RideSuggest.RideToSavedPlace?, RideSuggest.RideToSavedPlace?>, RideSuggest.RideToSavedPlace?> {

        override fun call(suggestionsPair: Pair<RideSuggest.RideToSavedPlace?, RideSuggest.RideToSavedPlace?>)
                : RideSuggest.RideToSavedPlace? {

            val (home, work) = suggestionsPair
            return when {
                home == null && work != null -> work
                home != null && work == null -> home
                // When both are null, this branch still yields null. When both exist, home wins
                // outside shortDaytimeRange and work wins inside it.
                !shortDaytimeRange.contains(calendar) -> home
                else -> work
            }
        }
    }

    companion object {

        /**
         * shortDaytimeRange only decides home versus work, while longDaytimeRange is used only by
         * isSuitableTime.
         */
        private val shortDaytimeRange = DaytimeRange(6, 0, 17, 10)
        private val longDaytimeRange = DaytimeRange(6, 0, 22, 10)

        /**
         * True only when the calendar lies in longDaytimeRange and isWorkDay holds. Nothing in
         * this class calls it.
         */
        fun isSuitableTime(calendar: Calendar): Boolean {
            return longDaytimeRange.contains(calendar) && calendar.isWorkDay()
        }

        private fun isAcceptableRide(cost: Cost?, distance: Double): Boolean {
            // This is the same rule as for recent addresses: under 1300 m is rejected before the
            // cost check.
            return distance >= 1300.0
                    && TaxiRideSuggestHelper.isCostAcceptable(cost, distance)
        }
    }
}

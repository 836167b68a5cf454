/*
 * Keeps the favorite flag of vehicles in search suggestions in step with the repository of
 * favorite lines, and toggles a line's favorite state. Vehicle lists pushed into
 * vehicleUpdatesSubject are combined with the latest favorite line ids. Each emission holds only
 * the vehicles whose flag changed, after their transportModel has been replaced in place.
 * addOrRemoveFavorite logs the flip for the first user value, then asks the repository to add or
 * remove the line.
 */
package ru.yandex.yandexbus.inhouse.search.suggest

import ru.yandex.yandexbus.inhouse.repos.FavoriteTransportRepository
import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import ru.yandex.yandexbus.inhouse.transport.TransportModel
import rx.Observable
import rx.subjects.PublishSubject
import timber.log.Timber

class SearchTransportSuggestInteractor(
        private val favTransportRepository: FavoriteTransportRepository,
        private val userManager: UserManager
) {

    /**
     * Nothing reaches vehicleFavoriteStatusUpdates until both this subject and favoriteLineIds
     * have emitted at least once, as combineLatest requires.
     */
    val vehicleUpdatesSubject = PublishSubject.create<List<SearchVehicleInfo>>()

    val vehicleFavoriteStatusUpdates: Observable<List<SearchVehicleInfo>> =
            Observable.combineLatest(
                            favTransportRepository.favoriteLineIds,
                            vehicleUpdatesSubject,
                            ::Pair
                    )
                    .map { (lineIdsFavorite, vehicles) ->
                        vehicles.asSequence()
                                .map { it to lineIdsFavorite.contains(it.transportModel.lineId) }
                                .filter { (vehicle, isFavorite) -> isFavorite != vehicle.transportModel.isFavorite }
                                .onEach { (vehicle, isFavorite) ->
                                    if (isFavorite != vehicle.transportModel.isFavorite) {
                                        // This mutates the shared SearchVehicleInfo, so a later
                                        // emission with the same favorite ids filters that vehicle
                                        // out.
                                        vehicle.transportModel = vehicle.transportModel.copy(isFavorite = isFavorite)
                                    }
                                }
                                .map(Pair<SearchVehicleInfo, Boolean>::first).toList()
                    }
                    .doOnError { Timber.e(it, "Failed to query transport from favorites") }

    fun addOrRemoveFavorite(transportModel: TransportModel) {
        // Both subscriptions see the model before the toggle, so the logged target state is the
        // opposite of its current isFavorite.
        userManager.users().first().subscribe(SearchTransportSuggestInteractorLogFlipBookmarkedStatusClosure(transportModel))
        (if (transportModel.isFavorite) favTransportRepository.removeFromFavorites(transportModel.lineId)
        else favTransportRepository.addToFavorites(transportModel)).subscribe({}, { Timber.e(it) })
    }

}

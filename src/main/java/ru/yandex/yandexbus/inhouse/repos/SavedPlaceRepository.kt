/*
 * Exposes the saved home and work places as reactive streams over a shared synced store, and
 * writes or removes them. Records from the store are mapped to Place lists, and the per-type
 * streams are derived from those lists. Writes first read one snapshot of the records, then either
 * copy the matching record or create a new one. Every user emission clears the store.
 */
package ru.yandex.yandexbus.inhouse.repos

import com.yandex.mapkit.geometry.Point

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager
import ru.yandex.maps.toolkit.datasync.binding.SharedData
import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.datasync.places.Place.Type.HOME
import ru.yandex.yandexbus.inhouse.datasync.places.Place.Type.WORK
import ru.yandex.yandexbus.inhouse.datasync.places.PlaceQuery
import ru.yandex.yandexbus.inhouse.datasync.places.PlaceRecord
import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import ru.yandex.yandexbus.inhouse.route.RouteAddress

import rx.Completable
import rx.Observable
import rx.Single
import rx.internal.util.UtilityFunctions

/**
 * Uses an identity check, so any type other than HOME or WORK throws.
 */
fun checkPlaceType(type: Place.Type) {
    if (type !== HOME && type !== WORK)
        throw IllegalAccessException("Unexpected place type $type")
}

fun recordIdForType(type: Place.Type) =
        when (type) {
            Place.Type.HOME -> "home"
            Place.Type.WORK -> "work"
            else -> throw NotImplementedError(
                    "Do not know which recordId is for place type $type")
        }

class SavedPlaceRepository(dataSyncManager: DataSyncManager, userManager: UserManager) {
    internal val sharedPlacesData: SharedData<PlaceRecord> = dataSyncManager.getSharedData(PlaceQuery.ALL)

    private val placeRecords = sharedPlacesData.getItems()
    val places: Observable<List<Place>> = placeRecords
            .map { records -> records.map { Place(it.recordId, it.type, it.position, it.addressLine, it.shortAddressLine, false) } }

    /**
     * Emits the first place of the type, or null when there is none; distinctUntilChanged skips a
     * value equal to the last one emitted.
     */
    private fun placeByType(type: Place.Type) =
            places.map { it.firstOrNull { it.type === type } }.distinctUntilChanged()

    val homePlace = placeByType(HOME)
    val workPlace = placeByType(WORK)

    /**
     * Each users() emission clears the store, whether or not the user is signed in; a failed clear
     * completes instead of ending the subscription.
     */
    init {
        userManager.users()
                .map { user -> (user as? User.Authorized)?.id }
                .flatMapCompletable {
                    sharedPlacesData.clear().onErrorComplete(UtilityFunctions.alwaysTrue())
                }
                .subscribe()
    }

    /**
     * Reads one snapshot of the list and ignores later changes; yields null when no record has the
     * type.
     */
    fun placeRecordByType(type: Place.Type) =
            placeRecords
                    .first().toSingle()
                    .map { it.firstOrNull { it.type === type } }

    /**
     * Subscribes at once with empty handlers, so errors are dropped; nothing is removed when no
     * record matches.
     */
    fun remove(type: Place.Type) = placeRecordByType(type).flatMapCompletable { it?.let(sharedPlacesData::remove) ?: Completable.complete() }.subscribe({}, {})

    internal fun addOrUpdate(type: Place.Type, name: String, address: RouteAddress): Single<PlaceRecord> =
            placeRecordByType(type).flatMap(SavedPlaceRepositoryAddOrUpdateClosure(this, type, address, name))

    internal fun addOrUpdate(
            oldPlaceRecord: PlaceRecord?, type: Place.Type,
            point: Point, name: String, address: String?
    ): Single<PlaceRecord> {
        // An existing record keeps its id and type. A new record gets its id from recordIdForType,
        // for example "home" for HOME. The one address fills both address lines.
        return sharedPlacesData.add(
                if (oldPlaceRecord != null)
                    oldPlaceRecord.copy(title = name, position = point, addressLine =  address, shortAddressLine = address)
                else
                    PlaceRecord(recordIdForType(type), name, type, point, address, address)
        )
    }
}

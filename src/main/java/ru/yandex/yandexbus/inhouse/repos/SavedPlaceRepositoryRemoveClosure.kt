/*
 * Removes the given record from the shared place data and returns that Completable. For a null
 * record it returns an already completed Completable instead.
 */
package ru.yandex.yandexbus.inhouse.repos

import ru.yandex.yandexbus.inhouse.datasync.places.PlaceRecord

import rx.Completable
import rx.functions.Func1

class SavedPlaceRepositoryRemoveClosure(val repository: SavedPlaceRepository) : Func1<PlaceRecord?, Completable> {
    override fun call(t: PlaceRecord?): Completable? {
        return t?.let { repository.sharedPlacesData.remove(it) } ?: Completable.complete()
    }
}

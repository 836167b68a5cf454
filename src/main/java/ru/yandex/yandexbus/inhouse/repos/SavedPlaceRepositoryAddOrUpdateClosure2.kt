/*
 * Ignores its argument and returns the Completable from clearing the shared place data.
 */
package ru.yandex.yandexbus.inhouse.repos

import rx.functions.Func1

class SavedPlaceRepositoryAddOrUpdateClosure2(val repository: SavedPlaceRepository) : Func1<Any, Any> {
    override fun call(t: Any?): Any {
        return repository.sharedPlacesData.clear()
    }
}

/*
 * Carries the type, address and title into the lookup chain of addOrUpdate. The looked-up record,
 * or null if none, is passed with the route point's position and address to the record-level
 * addOrUpdate.
 */
package ru.yandex.yandexbus.inhouse.repos

import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.datasync.places.PlaceRecord
import ru.yandex.yandexbus.inhouse.route.RouteAddress

import rx.Single
import rx.functions.Func1

class SavedPlaceRepositoryAddOrUpdateClosure(
        private val repository: SavedPlaceRepository,
        private val type: Place.Type,
        private val routeAddress: RouteAddress,
        private val title: String
) : Func1<PlaceRecord?, Single<PlaceRecord>> {
    override fun call(record: PlaceRecord?): Single<PlaceRecord> {
        return repository.addOrUpdate(
                record, type, routeAddress.routePoint.point, title, routeAddress.routePoint.address
        )
    }
}

/*
 * Turns resolved device identifiers into a free-cars request. Location, market and distance are
 * passed on as given strings, along with a result limit. The response wrapper is unpacked to its
 * list of cars.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator

import ru.yandex.yandexbus.inhouse.common.identifiers.Identifiers
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.service.auth.Token
import ru.yandex.yandexbus.inhouse.service.auth.User
import rx.Single
import rx.functions.Func1

internal class AggregatorServiceRequestFreeCarsClosure(val service: AggregatorService, val token: Token.Valid,
                               val region: CityLocationInfo, val location: String, val market: String,
                               val distance: String, val limit: Int, val user: User.Authorized)
    : Func1<Identifiers, Single<List<CarJson>>> {

    override fun call(identifiers: Identifiers): Single<List<CarJson>> {
        // With no subscribeOn here, the call runs on whichever scheduler the caller subscribes on.
        return service.api
                .freeCars(AggregatorService.authHeader(token), AggregatorService.currentLanguage(), region.geoId,
                        location, market, distance, limit,
                        identifiers.uuid, identifiers.deviceId, user.id.value)
                .map { it.cars }
    }

}

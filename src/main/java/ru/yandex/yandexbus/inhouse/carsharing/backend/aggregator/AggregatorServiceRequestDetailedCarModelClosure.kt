/*
 * Turns resolved device identifiers into a request for one car's details. The token, region, car
 * id and user are fixed at construction, so each instance serves a single car. The result is a
 * Single of DetailedCarJson fetched on the IO scheduler.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator

import ru.yandex.yandexbus.inhouse.common.identifiers.Identifiers
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.service.auth.Token
import ru.yandex.yandexbus.inhouse.service.auth.User
import rx.Single
import rx.functions.Func1
import rx.schedulers.Schedulers

class AggregatorServiceRequestDetailedCarModelClosure(private val service: AggregatorService, private val token: Token.Valid,
                              private val region: CityLocationInfo, private val carId: String,
                              private val user: User.Authorized) : Func1<Identifiers, Single<DetailedCarJson>> {

    override fun call(identifiers: Identifiers): Single<DetailedCarJson> {
        // The car id comes between geoId and the device identifiers, matching the argument order
        // of AggregatorApi.carById.
        return service.api
                .carById(AggregatorService.authHeader(token),
                        AggregatorService.currentLanguage(),
                        region.geoId,
                        carId,
                        identifiers.uuid,
                        identifiers.deviceId,
                        user.id.value)
                .subscribeOn(Schedulers.io())
    }

}

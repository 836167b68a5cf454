/*
 * Turns resolved device identifiers into a car-models request. It passes a fixed token, region and
 * user along with the uuid and device id. The result is a Single list of car types.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator

import ru.yandex.yandexbus.inhouse.common.identifiers.Identifiers
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.service.auth.Token
import ru.yandex.yandexbus.inhouse.service.auth.User
import rx.Single
import rx.functions.Func1
import rx.schedulers.Schedulers

internal class AggregatorServiceRequestCarModelsClosure(val service: AggregatorService, val token: Token.Valid,
                               val region: CityLocationInfo, val user: User.Authorized) : Func1<Identifiers, Single<List<CarTypeJson>>> {

    override fun call(identifiers: Identifiers): Single<List<CarTypeJson>> {
        // The argument order must match AggregatorApi.models: auth header, language, geoId, uuid,
        // deviceId, user id.
        return service.api
                .models(AggregatorService.authHeader(token), AggregatorService.currentLanguage(), region.geoId,
                        identifiers.uuid, identifiers.deviceId, user.id.value)
                .subscribeOn(Schedulers.io())
    }

}

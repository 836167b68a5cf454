/*
 * Maps device identifiers to the operators request for a region and user.
 * AggregatorRepositoryOperatorsClosure flatMaps over it, and the request runs on the IO scheduler.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator

import ru.yandex.yandexbus.inhouse.common.identifiers.Identifiers
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.service.auth.Token
import ru.yandex.yandexbus.inhouse.service.auth.User
import rx.Single
import rx.functions.Func1
import rx.schedulers.Schedulers

internal class OperatorsRequest(val service: AggregatorService, val token: Token.Valid, val region: CityLocationInfo,
                               val user: User.Authorized) : Func1<Identifiers, Single<List<OperatorJson>>> {
    /**
     * Always sent as false in the operators call's include-all argument.
     */
    private val includeAll = false

    override fun call(identifiers: Identifiers): Single<List<OperatorJson>> {
        // The argument order must match AggregatorApi.operators.
        return service.api
                .operators(AggregatorService.authHeader(token), AggregatorService.currentLanguage(), region.geoId,
                        includeAll, identifiers.uuid, identifiers.deviceId, user.id.value)
                .subscribeOn(Schedulers.io())
    }

}

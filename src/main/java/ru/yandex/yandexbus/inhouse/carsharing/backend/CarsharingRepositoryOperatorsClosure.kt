/*
 * Turns a token into the aggregator's operator request for a fixed user and region.
 * CarsharingRepository.operators calls it directly with the token it obtained, and fetches the
 * drive operator separately.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend

import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.service.auth.Token
import ru.yandex.yandexbus.inhouse.service.auth.User

import ru.yandex.yandexbus.inhouse.carsharing.model.CarData
import rx.Single
import rx.functions.Func1

class CarsharingRepositoryOperatorsClosure(private val carsharingRepository: CarsharingRepository,
                                           private val user: User.Authorized,
                                           private val region: CityLocationInfo) : Func1<Token.Valid, Single<List<CarData.Operator>>> {
    override fun call(aggregatorTokenValid: Token.Valid): Single<List<CarData.Operator>> {
        return carsharingRepository.aggregatorRepository
                .operators(user, aggregatorTokenValid, region)
    }
}

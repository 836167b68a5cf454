package ru.yandex.yandexbus.inhouse.carsharing.backend

import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.service.auth.Token
import ru.yandex.yandexbus.inhouse.service.auth.User

import rx.Observable
import rx.functions.Func1

class CarsharingRepositoryOperatorsClosure(private val carsharingRepository: CarsharingRepository,
                                           private val user: User.Authorized,
                                           private val region: CityLocationInfo) : Func1<Token.Valid, Observable<*>> {
    /**
     * Returns the aggregator operator list only; no drive result is merged here.
     */
    override fun call(aggregatorTokenValid: Token.Valid): Observable<*> {
        return carsharingRepository.aggregatorRepository
                .operators(user, aggregatorTokenValid, region)
    }
}

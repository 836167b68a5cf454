/*
 * Builds, on invoke, a Single of car types for one region. It reuses the repository's service and
 * retry policy. Models are keyed by short name, the "default" entry is skipped, and when two
 * models share a short name the later one wins.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator

import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.service.auth.Token
import ru.yandex.yandexbus.inhouse.service.auth.User
import rx.Single

class AggregatorRepositoryCarTypesClosure(private val repository: AggregatorRepository,
                                          private val user: User.Authorized,
                                          private val token: Token.Valid,
                                          private val region: CityLocationInfo) : () -> Single<Map<String, CarTypeJson>> {
    override fun invoke(): Single<Map<String, CarTypeJson>> {
        val aggregatorService = repository.aggregatorService
        val carModels = aggregatorService.identifiers
                .flatMap(AggregatorServiceRequestCarModelsClosure(aggregatorService, token, region, user))
        return AggregatorRepository.retryWithDefaultPolicy(carModels)
                .map { models ->
                    models.asSequence()
                            .filter { it.shortName != "default" }
                            .associateBy { it.shortName }
                }
    }
}

/*
 * Fetches the region's car-sharing operators for an authorized user when invoked. It waits for the
 * service's device identifiers, then sends the operators request. The request is retried under the
 * repository's default policy. Each operator JSON that AggregatorRepositoryOperatorsClosure1x1x1
 * does not map to null is kept if isDrive holds, and the result is logged per region.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator

import ru.yandex.yandexbus.inhouse.carsharing.backend.drive.isDrive
import ru.yandex.yandexbus.inhouse.carsharing.model.CarData
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.service.auth.Token
import ru.yandex.yandexbus.inhouse.service.auth.User
import rx.Single

internal class AggregatorRepositoryOperatorsClosure(private val repository: AggregatorRepository,
                               private val user: User.Authorized,
                               private val token: Token.Valid,
                               private val region: CityLocationInfo) : () -> Single<List<CarData.Operator>> {
    override fun invoke(): Single<List<CarData.Operator>> {
        val service = repository.aggregatorService
        // A failure here, or one left after retries, fails the returned Single before map and
        // doOnSuccess run.
        return service.identifiers
                .flatMap(OperatorsRequest(service, token, region, user))
                .let { AggregatorRepository.retryWithDefaultPolicy(it) }
                .map { operatorsJson ->
                    operatorsJson.asSequence()
                            .mapNotNull(AggregatorRepositoryOperatorsClosure1x1x1(this))
                            .filter(CarData.Operator::isDrive)
                            .toList()
                }
                .doOnSuccess { operators -> repository.logOperatorsReceived(region, operators) }
    }
}

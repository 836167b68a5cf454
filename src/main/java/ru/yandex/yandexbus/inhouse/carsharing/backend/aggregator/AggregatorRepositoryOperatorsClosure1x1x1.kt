/*
 * Wraps AggregatorRepository.toOperator as a function value, returning null for operator JSON
 * missing required fields.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator

import ru.yandex.yandexbus.inhouse.carsharing.model.CarData

internal class AggregatorRepositoryOperatorsClosure1x1x1(private val parent: Any) : (OperatorJson) -> CarData.Operator? {
    override fun invoke(json: OperatorJson): CarData.Operator? = AggregatorRepository.toOperator(json)
}

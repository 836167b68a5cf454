/*
 * Wraps one drive operator in a one-element list so it can be merged with the aggregator's
 * collection.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend

import ru.yandex.yandexbus.inhouse.carsharing.model.CarData

import rx.functions.Func1

object CarsharingRepositoryOperatorsClosure2 : Func1<CarData.Operator, Collection<CarData.Operator>> {
    override fun call(order: CarData.Operator): Collection<CarData.Operator> {
        return listOf(order)
    }
}

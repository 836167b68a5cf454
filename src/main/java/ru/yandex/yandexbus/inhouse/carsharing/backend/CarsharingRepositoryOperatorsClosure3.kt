/*
 * Passes two backend operator results to CarsharingRepository.combine under the "operators" log
 * tag, as a Func2 over collections of Any?.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend

import rx.functions.Func2

class CarsharingRepositoryOperatorsClosure3(private val carsharingRepository: CarsharingRepository) : Func2<CarsharingRepository.SuccessOrFailure<Collection<Any?>>, CarsharingRepository.SuccessOrFailure<Collection<Any?>>, Collection<Any?>> {
    override fun call(aggregatorResult: CarsharingRepository.SuccessOrFailure<Collection<Any?>>, driveResult: CarsharingRepository.SuccessOrFailure<Collection<Any?>>) =
            CarsharingRepository.combine("operators", aggregatorResult, driveResult)
}

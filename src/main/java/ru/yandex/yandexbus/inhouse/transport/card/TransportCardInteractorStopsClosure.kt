package ru.yandex.yandexbus.inhouse.transport.card

import rx.functions.Func1

internal class TransportCardInteractorStopsClosure<T, R>(
    private val receiver: TransportCardInteractor
) : Func1<T, R> {

    // The incoming value is ignored; the interactor supplies the result.
    @Suppress("UNCHECKED_CAST")
    override fun call(value: T): R {
        // The cast is unchecked, so a wrong R only fails where the caller uses the result.
        return receiver.loadStops() as R
    }
}

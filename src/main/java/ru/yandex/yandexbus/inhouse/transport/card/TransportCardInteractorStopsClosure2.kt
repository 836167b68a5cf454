/*
 * Casts each value to a List, passes it to the interactor's toStops, and returns the result as R.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import rx.functions.Func1

internal class TransportCardInteractorStopsClosure2<T, R>(
    private val receiver: TransportCardInteractor
) : Func1<T, R> {

    @Suppress("UNCHECKED_CAST")
    override fun call(it: T): R {
        return receiver.toStops(it as List<Nothing>) as R
    }
}

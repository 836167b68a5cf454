package ru.yandex.yandexbus.inhouse.service.taxi

import rx.functions.Func1

// A failed estimate becomes null so that the other operators' rides are still delivered
internal object ErrorToNullFunc : Func1<Throwable, Ride?> {

    /**
     * The error is ignored, and the result is always null.
     */
    override fun call(error: Throwable?): Ride? {
        return null
    }
}

/*
 * Turns any Throwable into a null hotspot, discarding the error itself.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.model.Hotspot

import rx.functions.Func1

internal object NullForecastFunc : Func1<Throwable, Hotspot?> {
    override fun call(throwable: Throwable): Hotspot? {
        return null
    }
}

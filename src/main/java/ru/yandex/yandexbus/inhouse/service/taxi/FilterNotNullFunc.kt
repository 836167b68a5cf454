/*
 * Drops the null entries that failed estimates leave in a list of rides.
 */
package ru.yandex.yandexbus.inhouse.service.taxi

import rx.functions.Func1

internal object FilterNotNullFunc : Func1<List<Ride?>, List<Ride>> {

    override fun call(list: List<Ride?>): List<Ride> {
        return list.filterNotNull()
    }
}

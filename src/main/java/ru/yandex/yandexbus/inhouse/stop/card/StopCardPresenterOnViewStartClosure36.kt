/*
 * Joins a taxi ride with the stop card data into one Pair, with the ride first.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import ru.yandex.yandexbus.inhouse.service.taxi.Ride
import rx.functions.Func2

internal object StopCardPresenterOnViewStartClosure36 : Func2<Ride, StopCardEvent.Data, Pair<Ride, StopCardEvent.Data>> {
    override fun call(ride: Ride, data: StopCardEvent.Data): Pair<Ride, StopCardEvent.Data> {
        return Pair(ride, data)
    }
}

/*
 * Maps a ride suggestion to its ride, returning it as Any? for the chain that uses it.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import ru.yandex.yandexbus.inhouse.stop.card.taxi.RideSuggest
import rx.functions.Func1

internal object StopCardPresenterOnViewStartClosure25 : Func1<RideSuggest, Any?> {
    override fun call(suggest: RideSuggest): Any? {
        return suggest.ride
    }
}

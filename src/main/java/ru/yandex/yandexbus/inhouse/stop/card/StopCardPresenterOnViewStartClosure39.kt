/*
 * Joins a ride suggestion with the stop card data into one Pair, keeping the suggestion first and
 * the data second.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import ru.yandex.yandexbus.inhouse.stop.card.taxi.RideSuggest
import rx.functions.Func2

internal object StopCardPresenterOnViewStartClosure39 : Func2<RideSuggest, StopCardEvent.Data, Pair<RideSuggest, StopCardEvent.Data>> {
    override fun call(suggest: RideSuggest, data: StopCardEvent.Data): Pair<RideSuggest, StopCardEvent.Data> {
        return Pair(suggest, data)
    }
}

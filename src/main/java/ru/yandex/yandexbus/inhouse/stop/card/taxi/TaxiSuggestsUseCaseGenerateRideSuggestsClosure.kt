/*
 * Adapts the saved home and work pair into a call of the internal generateRideSuggests overload.
 * It captures the use case and origin point so flatMap can use it as a Func1.
 */
package ru.yandex.yandexbus.inhouse.stop.card.taxi

import com.yandex.mapkit.geometry.Point
import ru.yandex.yandexbus.inhouse.datasync.places.Place
import rx.Single
import rx.functions.Func1

internal class TaxiSuggestsUseCaseGenerateRideSuggestsClosure(private val tsuc: TaxiSuggestsUseCase, private val point: Point) : Func1<Pair<Place?, Place?>, Single<List<RideSuggest?>>> {

    override fun call(pair: Pair<Place?, Place?>): Single<List<RideSuggest?>> {
        return tsuc.generateRideSuggests(point, pair.first, pair.second)
    }
}

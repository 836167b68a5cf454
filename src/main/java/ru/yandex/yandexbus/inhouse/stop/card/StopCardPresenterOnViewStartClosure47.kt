/*
 * Filters stop card data by its taxi section. Data with a null taxiOnStopCard, or with any section
 * other than a carousel, always passes. A carousel passes only once its suggestion event is no
 * longer Loading.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import ru.yandex.yandexbus.inhouse.stop.card.taxi.TaxiOnStopCard
import ru.yandex.yandexbus.inhouse.stop.card.taxi.TaxiRideSuggestListEvent
import rx.functions.Func1

// Lets data through unless the taxi carousel is still loading.
internal object StopCardPresenterOnViewStartClosure47 : Func1<StopCardEvent.Data, Boolean> {
    override fun call(data: StopCardEvent.Data): Boolean {
        val carousel: TaxiOnStopCard? = data.taxiOnStopCard
        if (carousel is TaxiOnStopCard.Carousel) {
            return (carousel as TaxiOnStopCard.Carousel).event !is TaxiRideSuggestListEvent.Loading
        } else {
            return true
        }
    }
}

package ru.yandex.yandexbus.inhouse.stop.card.taxi

import com.yandex.mapkit.geometry.Point
import ru.yandex.yandexbus.inhouse.feature.FeatureManager
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager
import ru.yandex.yandexbus.inhouse.taxi.experiment.TaxiFeaturesExperiment
import rx.Observable
import rx.Single

class TaxiOnStopCardUseCase(
        val experiment: TaxiFeaturesExperiment,
        val taxiManager: TaxiManager,
        val featureManager: FeatureManager,
        private val taxiSuggestsUseCase: TaxiSuggestsUseCase,
        private val regionSettings: RegionSettings
) {
    /**
     * Emits a Carousel card only when the point's region resolves to Moscow, otherwise one Simple
     * card; the region is looked up once per subscription.
     */
    fun carouselIfAvailable(point: Point, suggests: List<RideSuggest>): Observable<TaxiOnStopCard> {
        return regionCarouselAvailability(point)
                .flatMapObservable<TaxiOnStopCard> { available ->
                    if (available) {
                        suggest(point).map { TaxiOnStopCard.Carousel(suggests, it) }
                    } else {
                        Observable.just(TaxiOnStopCard.Simple(suggests))
                    }
                }
    }

    // The carousel is only offered in the Moscow region
    private fun regionCarouselAvailability(point: Point): Single<Boolean> {
        return regionSettings.findRegion(point).map { it.id == CityLocationInfo.MOSCOW_ID }
    }

    private fun suggest(point: Point): Observable<TaxiRideSuggestListEvent> {
        // The cast widens Data to the sealed type so startWith can take Loading; subscribers see
        // Loading first, then exactly one Data.
        return taxiSuggestsUseCase
                .generateRideSuggests(point)
                .map { TaxiRideSuggestListEvent.Data(it) as TaxiRideSuggestListEvent }
                .toObservable()
                .startWith(TaxiRideSuggestListEvent.Loading)
    }

}

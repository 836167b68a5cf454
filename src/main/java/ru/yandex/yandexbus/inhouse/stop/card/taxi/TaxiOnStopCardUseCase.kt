/*
 * Builds the taxi block of a stop card as an Rx stream. taxi() checks the experiment group and the
 * TAXI feature, fetches rides from every operator at the stop and passes them to
 * TaxiOnStopCardMapper. That mapper may call carouselIfAvailable back. The carousel path first
 * locates the stop's region and requests ride suggestions only when the region qualifies. In that
 * case a carousel card is emitted twice: once while suggestions load and once with the
 * suggestions.
 */
package ru.yandex.yandexbus.inhouse.stop.card.taxi

import com.yandex.mapkit.geometry.Point
import ru.yandex.yandexbus.inhouse.feature.Feature
import ru.yandex.yandexbus.inhouse.feature.FeatureManager
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings
import ru.yandex.yandexbus.inhouse.service.taxi.Ride
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiOperator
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
    fun carouselIfAvailable(point: Point, suggests: List<Ride>): Observable<TaxiOnStopCard> {
        return regionCarouselAvailability(point)
                .flatMapObservable<TaxiOnStopCard> { available ->
                    if (available) {
                        // suggest() starts with Loading, so this first emits Carousel(suggests,
                        // Loading). When the suggestions arrive it emits Carousel(suggests,
                        // Data(...)).
                        suggest(point).map { TaxiOnStopCard.Carousel(suggests, it) }
                    } else {
                        Observable.just(TaxiOnStopCard.Simple(suggests))
                    }
                }
    }

    /**
     * The taxi block of a stop card: the rides of every operator from the stop, shaped by the
     * user's taxi experiment group; the NO_FEATURES group and regions without taxi get none.
     */
    fun taxi(point: Point): Observable<TaxiOnStopCard> {
        val group = experiment.experimentGroup
        if (group == TaxiFeaturesExperiment.Group.NO_FEATURES || !featureManager.isFeatureEnabled(Feature.TAXI)) {
            return Observable.just(TaxiOnStopCard.NoTaxi)
        }
        // The rides Single becomes an Observable so the mapper's result can be flatMapped. That
        // result may be a carousel stream with several items.
        return TaxiManager.rides(taxiManager, TaxiOperator.values().toList(), point).toObservable()
                .flatMap(TaxiOnStopCardMapper(this, group, point))
    }

    // The carousel is only offered in the Moscow region
    private fun regionCarouselAvailability(point: Point): Single<Boolean> {
        return regionSettings.locate(point).map { it.id == CityLocationInfo.MOSCOW_ID }
    }

    private fun suggest(point: Point): Observable<TaxiRideSuggestListEvent> {
        return taxiSuggestsUseCase
                .generateRideSuggests(point)
                .map { TaxiRideSuggestListEvent.Data(it.filterNotNull()) as TaxiRideSuggestListEvent }
                .toObservable()
                .startWith(TaxiRideSuggestListEvent.Loading)
    }

}

/*
 * Chooses the shape of the stop card's taxi block from the user's experiment group and wraps the
 * rides that were already fetched. TaxiOnStopCardUseCase.taxi uses it as a flatMap function. It
 * calls back into that use case only for the carousel group, because that result depends on the
 * stop's region.
 */
package ru.yandex.yandexbus.inhouse.stop.card.taxi

import com.yandex.mapkit.geometry.Point
import ru.yandex.yandexbus.inhouse.service.taxi.Ride
import ru.yandex.yandexbus.inhouse.taxi.experiment.TaxiFeaturesExperiment
import rx.Observable
import rx.functions.Func1

class TaxiOnStopCardMapper(
        private val useCase: TaxiOnStopCardUseCase,
        private val experiment: TaxiFeaturesExperiment.Group?,
        private val point: Point
) : Func1<List<Ride>, Observable<TaxiOnStopCard>> {

    override fun call(suggests: List<Ride>): Observable<TaxiOnStopCard> {
        if (experiment != null) {
            return when (experiment) {
                // taxi() returns NoTaxi for NO_FEATURES before it builds this mapper, so reaching
                // this branch throws IllegalStateException.
                TaxiFeaturesExperiment.Group.NO_FEATURES -> error("Shouldn't be available in this method")
                TaxiFeaturesExperiment.Group.TAXI_ON_TOP -> Observable.just(TaxiOnStopCard.CanBeOnTop(suggests))
                TaxiFeaturesExperiment.Group.TAXI_NEW_DESIGN -> Observable.just(TaxiOnStopCard.NewDesign(suggests))
                TaxiFeaturesExperiment.Group.TAXI_CAROUSEL -> useCase.carouselIfAvailable(point, suggests)
                else -> Observable.just(TaxiOnStopCard.Simple(suggests))
            }
        }

        return Observable.just(TaxiOnStopCard.Simple(suggests))
    }
}

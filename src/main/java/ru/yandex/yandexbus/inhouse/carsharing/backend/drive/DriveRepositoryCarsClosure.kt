/*
 * Turns a possibly null operator into a stream of car lists that follows that operator's on/off
 * setting. switchMap starts a fresh load for each emitted state, so a newer state drops a load
 * that has not finished. A null operator gives a single empty list without reading settings.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.drive

import com.yandex.mapkit.geometry.BoundingBox

import ru.yandex.yandexbus.inhouse.account.settings.State
import ru.yandex.yandexbus.inhouse.carsharing.model.CarData
import ru.yandex.yandexbus.inhouse.service.auth.Token
import ru.yandex.yandexbus.inhouse.service.settings.OperatorSettings

import rx.Observable
import rx.Single
import rx.functions.Func1

class DriveRepositoryCarsClosure(private val repository: DriveRepository,
                                 private val settings: OperatorSettings,
                                 private val valid: Token.Valid,
                                 private val box: BoundingBox) : Func1<CarData.Operator?, Observable<Collection<CarData>>> {
    /**
     * Maximum number of cars requested per load.
     */
    private val limit = 50

    override fun call(param: CarData.Operator?): Observable<Collection<CarData>> = param?.let {
        settings.getOperatorState(it.id).observe()
                .switchMap { s -> @Suppress("UNCHECKED_CAST") (StateCarsMapper(it).call(s) as Single<Collection<CarData>>).toObservable() }
    } ?: Observable.just<Collection<CarData>>(emptyList<CarData>())

    /**
     * Any state other than ON, including null, yields an empty list without a request. The result
     * is a Single typed as Any, and the caller casts it back.
     */
    private inner class StateCarsMapper(private val operator: CarData.Operator) : Func1<Any?, Any?> {
        override fun call(stateAny: Any?): Any? {
            val state = stateAny as State?
            return if (state == State.ON) {
                repository.loadCars(valid, box, operator, limit)
            } else {
                Single.just(emptyList<CarData>())
            }
        }
    }
}

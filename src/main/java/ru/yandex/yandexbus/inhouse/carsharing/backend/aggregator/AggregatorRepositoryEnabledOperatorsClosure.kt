/*
 * Maps a list of operators to a stream of the enabled ones, keyed by id. Each operator's state is
 * observed. combineLatest emits only after every operator has reported a state, then again on each
 * change. An empty list completes without emitting.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator

import ru.yandex.yandexbus.inhouse.account.settings.State
import ru.yandex.yandexbus.inhouse.carsharing.model.CarData
import ru.yandex.yandexbus.inhouse.service.settings.OperatorSettings
import rx.Observable
import rx.functions.Func1
import rx.functions.FuncN

class AggregatorRepositoryEnabledOperatorsClosure(private val settings: OperatorSettings) : Func1<List<CarData.Operator>, Observable<Map<String, CarData.Operator>>> {
    override fun call(operators: List<CarData.Operator>): Observable<Map<String, CarData.Operator>> =
            operators.map { operator -> settings.getOperatorState(operator.id).observe().map { state -> operator to state } }
                    .run {
                        Observable.combineLatest(this, FuncN { operatorToAvailabilityList ->
                            operatorToAvailabilityList
                                    .map { @Suppress("UNCHECKED_CAST") (it as Pair<CarData.Operator, State>) }
                                    .filter { it.second == State.ON }
                                    .map { it.first }
                                    .associateBy { it.id }
                        })
                    }
}

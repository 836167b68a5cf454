package ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator

import ru.yandex.yandexbus.inhouse.carsharing.model.CarData
import rx.functions.Func1

internal class AggregatorRepositoryToCarDataCollectionClosure(private val repository: AggregatorRepository, private
    val operators : Map<String, CarData.Operator>, private val carTypes : Map<String, CarTypeJson>) : Func1<List<CarJson>, List<CarData>> {
    /**
     * Output order follows the first occurrence of each id, since associateBy keeps insertion
     * order, but the value is from the last car with that id.
     */
    override fun call(carJsonList: List<CarJson>): List<CarData> {
        // cars that toCarData drops are left out; cars sharing an id collapse to the last one
        return carJsonList.asSequence()
                .mapNotNull { carJson -> repository.toCarData(carJson, operators, carTypes) }
                .associateBy(CarData::id)
                .values
                .toList()
    }
}

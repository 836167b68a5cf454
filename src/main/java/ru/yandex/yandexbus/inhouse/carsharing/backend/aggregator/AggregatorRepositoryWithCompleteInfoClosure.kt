package ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator

import ru.yandex.yandexbus.inhouse.carsharing.model.CarData
import rx.functions.Func1

class AggregatorRepositoryWithCompleteInfoClosure(private val data: CarData) : Func1<DetailedCarJson, CarData> {
    override fun call(detailedCarJson: DetailedCarJson): CarData {
        // Replaces details as a whole and keeps every other field of the original car
        // unchanged.
        return data.copy(
                details = CarData.CarDetails(
                        isFree = detailedCarJson.free,
                        imageUrl = detailedCarJson.photo,
                        address = detailedCarJson.address
                )
        )
    }
}

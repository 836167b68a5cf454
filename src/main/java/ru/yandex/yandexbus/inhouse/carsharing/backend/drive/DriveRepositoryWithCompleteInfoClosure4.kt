/*
 * Merges an offer and an address, passed as a Pair, into a copy of the given car. A null offer
 * gives no tariff and sets isFree to false. A present offer sets isFree to true and supplies a
 * tariff, which is still null when toTariff finds a price missing.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.drive

import ru.yandex.yandexbus.inhouse.carsharing.model.CarData

import rx.functions.Func1

class DriveRepositoryWithCompleteInfoClosure4(
        private val repository: DriveRepository,
        private val data: CarData) : Func1<Any?, Any?> {
    override fun call(carDataAny: Any?): Any? {
        val carData = carDataAny as Pair<*, *>
        val offerJson = carData.first as OfferJson?
        val address = carData.second as String?
        return data.copy(
                tariff = if (offerJson != null) DriveRepository.toTariff(offerJson) else null,
                details = data.details!!.copy(
                        isFree = offerJson != null,
                        address = address
                )
        )
    }
}

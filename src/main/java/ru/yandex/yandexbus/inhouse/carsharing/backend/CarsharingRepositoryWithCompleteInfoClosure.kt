/*
 * Loads full details for one car with a valid token, choosing the backend from the car's operator.
 * For a drive car, it resolves an address for the car's location and requests offers for the car
 * id on the io scheduler. Offer errors are handed to a drive repository closure instead of
 * failing. The tariff and the address are then zipped, and the pair is turned into the completed
 * CarData. For any other car, the aggregator service's identifiers feed a detailed car model
 * request, and the response is mapped onto the given car data.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend

import ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator.AggregatorRepositoryWithCompleteInfoClosure
import ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator.AggregatorServiceRequestDetailedCarModelClosure
import ru.yandex.yandexbus.inhouse.carsharing.backend.drive.DriveRepository
import ru.yandex.yandexbus.inhouse.carsharing.backend.drive.DriveRepositoryWithCompleteInfoClosure2
import ru.yandex.yandexbus.inhouse.carsharing.backend.drive.DriveRepositoryWithCompleteInfoClosure3
import ru.yandex.yandexbus.inhouse.carsharing.backend.drive.DriveRepositoryWithCompleteInfoClosure4
import ru.yandex.yandexbus.inhouse.carsharing.backend.drive.DriveRepositoryWithCompleteInfoCarAddressClosure
import ru.yandex.yandexbus.inhouse.carsharing.backend.drive.DriveService
import ru.yandex.yandexbus.inhouse.carsharing.backend.drive.OfferJson
import ru.yandex.yandexbus.inhouse.carsharing.backend.drive.isDrive
import ru.yandex.yandexbus.inhouse.carsharing.model.CarData
import ru.yandex.yandexbus.inhouse.extensions.zip
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.service.auth.Token
import ru.yandex.yandexbus.inhouse.service.auth.User

import rx.Single
import rx.functions.Func1
import rx.schedulers.Schedulers

internal class CarsharingRepositoryWithCompleteInfoClosure(private val carsharingRepository: CarsharingRepository,
                                                           private val carData: CarData,
                                                           private val user: User.Authorized,
                                                           private val region: CityLocationInfo) : Func1<Token.Valid, Single<CarData>?> {
    override fun call(aggregatorTokenValid: Token.Valid): Single<CarData>? {
        return if (carData.operator.isDrive()) {
            val driveRepository = carsharingRepository.driveRepository
            // check throws an IllegalStateException when the id is not exactly "yandex_drive" or
            // details is null. The throw happens while call runs, so inside the caller's flatMap
            // it becomes the error of the returned Single.
            check(carData.operator.id == "yandex_drive" && carData.details != null) { "drive carsharing data have to be populated with non-null details and have plate number" }
            // The address result is widened to String? so a missing address can still be zipped
            // with the tariff.
            val address = driveRepository.routePointResolver.resolveAddress(carData.location)
                    .map { DriveRepositoryWithCompleteInfoCarAddressClosure.call(it) as String? }
            // Only the offers request is moved to the io scheduler; the address lookup runs
            // wherever resolveAddress schedules it.
            val offers = driveRepository.driveService
                    .api
                    .offers(DriveService.authHeader(aggregatorTokenValid), DriveRepository.Companion.getCarId(carData))
                    .subscribeOn(Schedulers.io())
            // zip waits for both the tariff and the address before the final map builds the
            // CarData. An error from either side that is not recovered fails the whole result.
            offers
                    .map(DriveRepositoryWithCompleteInfoClosure2)
                    .onErrorResumeNext { @Suppress("UNCHECKED_CAST") (DriveRepositoryWithCompleteInfoClosure3(driveRepository).call(it) as Single<OfferJson?>) }
                    .let { tariff -> zip(tariff, address) }
                    .map { DriveRepositoryWithCompleteInfoClosure4(driveRepository, carData).call(it) as CarData }
        } else {
            // For this branch the aggregator needs the service identifiers first, so the car
            // request is chained after them with the car id and region.
            val aggregatorService = carsharingRepository.aggregatorRepository.aggregatorService
            aggregatorService
                    .identifiers
                    .flatMap(AggregatorServiceRequestDetailedCarModelClosure(aggregatorService, aggregatorTokenValid, region, carData.id, user))
                    .map(AggregatorRepositoryWithCompleteInfoClosure(carData))
        }
    }
}

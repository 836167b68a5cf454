package ru.yandex.yandexbus.inhouse.carsharing.backend.drive

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import rx.Single

/**
 * Retrofit service; each call returns a Single that emits the parsed body or an error.
 */
interface DriveApi {

    /**
     * @param authorization         authorization header value
     * @param(lat, lon)             - map coordinates
     * @param(sw, ne)               - map bounds
     * @param limit                 - maximum number of cars
     */
    @GET(CAR_LIST)
    fun cars(
            @Header(AUTHORIZATION) authorization: String,
            @Header(LAT) lat: Double,
            @Header(LON) lon: Double,
            @Query(SW) sw: String,
            @Query(NE) ne: String,
            @Query(LIMIT) limit: Int = 100,
            @Header(APP_BUILD) appBuild: String = VERSION
    ): Single<CarsJson>


    /**
     * @param authorization             authorization header value
     * @param carNumber                 number of the selected car
     */
    @GET(OFFERS)
    fun offers(@Header(AUTHORIZATION) authorization: String,
               @Query(CAR_NUMBER) carNumber: String,
               @Header(APP_BUILD) appBuild: String = VERSION): Single<OffersJson>


    companion object {

        const val NE = "ne"
        const val SW = "sw"

        const val LAT = "Lat"
        const val LON = "Lon"

        const val AUTHORIZATION = "Authorization"
        const val CAR_NUMBER = "car_number"
        const val APP_BUILD = "AppBuild"
        // Sent as the AppBuild header by default on every call.
        const val VERSION = "15854"

        const val CAR_LIST = "car/list"
        const val OFFERS = "offers/create"

        const val MODELS = "models"
        const val LIMIT = "limit"
    }

}

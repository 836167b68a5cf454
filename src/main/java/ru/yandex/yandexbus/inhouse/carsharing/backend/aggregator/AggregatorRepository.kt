/*
 * Turns carsharing aggregator responses into app models. Operators are cached per region id, and
 * cars are fetched for a bounding box, then mapped one by one through toCarData against the
 * operator and car-type maps. Network singles go through retryWithDefaultPolicy, which logs each
 * error and resubscribes under RetryWithDelay. The closures in this package hold the call
 * arguments and call back into the internal members declared here. logOperatorsReceived reads the
 * carsharing setting once and splits the operator ids into those the region settings know and
 * those they don't.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator

import android.graphics.Color
import android.net.Uri
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import java.util.Locale
import ru.yandex.yandexbus.inhouse.account.settings.State
import ru.yandex.yandexbus.inhouse.carsharing.model.CarData
import ru.yandex.yandexbus.inhouse.common.Deeplink
import ru.yandex.yandexbus.inhouse.common.util.LruSinglesCache
import ru.yandex.yandexbus.inhouse.extensions.mapkit.distanceTo
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.service.auth.Token
import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.service.location.LocationService
import ru.yandex.yandexbus.inhouse.service.settings.CarshareSettings
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings
import ru.yandex.yandexbus.inhouse.utils.analytics.M
import ru.yandex.yandexbus.inhouse.utils.rx.RetryWithDelay
import rx.Single
import rx.schedulers.Schedulers
import timber.log.Timber

class AggregatorRepository(internal val aggregatorService: AggregatorService,
                           private val locationService: LocationService,
                           private val carshareSettings: CarshareSettings,
                           internal val regionsSettings: RegionSettings) {

    /**
     * Keyed by region id; operators() passes the region id together with a closure that builds the
     * request.
     */
    private val operatorsCache: LruSinglesCache<Int, List<CarData.Operator>> = LruSinglesCache()
    val carTypesCache: LruSinglesCache<Int, Map<String, CarTypeJson>> = LruSinglesCache()

    fun operators(user: User.Authorized,
                  token: Token.Valid,
                  region: CityLocationInfo): Single<List<CarData.Operator>> = operatorsCache.getOrCache(region.id,
            AggregatorRepositoryOperatorsClosure(this,
                    user,
                    token,
                    region))

    /**
     * Returns null, so the car is dropped, when its operator or model is absent from the given
     * maps, or when a required field is missing: coordinates, id, model name, deeplink, or a
     * tariff with both usage and parking prices.
     */
    internal fun toCarData(car: CarJson,
                           operators: Map<String, CarData.Operator>,
                           carTypes: Map<String, CarTypeJson>): CarData? {
        val operator = operators[car.operatorName] ?: return null
        val carType = carTypes[car.model] ?: return null
        val latitude = car.lat ?: return null
        val longitude = car.lon ?: return null
        val position = Point(latitude, longitude)
        // Null when the location service has no position, so a missing distance never drops the
        // car.
        val distance = locationService.location?.position?.distanceTo(position)
        val id = car.id ?: return null
        val modelName = carType.name ?: return null
        // The car's own link is paired with the operator's store URL.
        val deeplink = car.deeplink?.let { Deeplink(it, operator.androidStoreUrl) } ?: return null
        val tariffJson = car.tariff ?: return null
        val tariff = tariffJson.usage?.let { usagePrice ->
            tariffJson.parking?.let { parkingPrice ->
                CarData.Tariff(usagePrice, parkingPrice, tariffJson.discount)
            }
        } ?: return null
        return CarData(id,
                carType.shortName,
                modelName,
                car.plateNumber,
                carType.seats,
                car.fuel,
                carType.fuelType,
                tariff,
                position,
                operator,
                deeplink,
                distance,
                null)
    }

    /**
     * Returns an empty list without any request when either map is empty, because toCarData would
     * drop every car that lacks an operator or a car type; otherwise the request runs on the io
     * scheduler and each result goes through toCarData.
     */
    internal fun requestCars(user: User.Authorized,
                             token: Token.Valid,
                             region: CityLocationInfo,
                             boundingBox: BoundingBox,
                             operators: Map<String, CarData.Operator>,
                             carTypes: Map<String, CarTypeJson>,
                             limit: Int): Single<List<CarData>> {
        if (operators.isNotEmpty() && carTypes.isNotEmpty()) {
            val service = aggregatorService
            val southWest = AggregatorService.formatPoint(boundingBox.southWest)
            val northEast = AggregatorService.formatPoint(boundingBox.northEast)
            // Joined with the default separator, so keys a and b give "a, b".
            val operatorIds = operators.keys.joinToString()
            val freeCars = service.identifiers
                    .flatMap(AggregatorServiceRequestFreeCarsClosure(service, token, region, southWest, northEast,
                            operatorIds, limit, user))
                    .subscribeOn(Schedulers.io())
            // The retry wraps the whole chain, so each retry subscribes to identifiers again as
            // well as to the cars request.
            return retryWithDefaultPolicy(freeCars)
                    .map(AggregatorRepositoryToCarDataCollectionClosure(this, operators, carTypes))
        }
        return Single.just(emptyList())
    }

    internal fun logOperatorsReceived(region: CityLocationInfo, operators: List<CarData.Operator>) {
        // first() takes only the current state, so one call reports at most once rather than on
        // every later change of the setting.
        carshareSettings.states.first().subscribe { state ->
            val carsharing = region.carsharing
            if (carsharing.isEnabled && state == State.ON) {
                val regionOperatorIds = regionsSettings.operatorIds(region)
                // Merges the ids the API returned with the ids the region declares, then splits
                // them by the region settings list; for example, returned a,b, declared b,c and
                // settings a,b give known a,b,b and unknown c.
                val (known, unknown) = (operators.map { it.id } + carsharing.operators)
                        .partition { regionOperatorIds.contains(it) }
                M.reportCarsharingOperators(unknown.joinToString { it }, known.joinToString { it })
            }
        }
    }

    companion object {

        /**
         * Lowercases with Locale.US so the id does not depend on the device locale; returns null
         * if the short name, either map icon, the currency symbol, the name or the store URL is
         * missing, while a missing color becomes 0.
         */
        @JvmStatic
        internal fun toOperator(json: OperatorJson): CarData.Operator? =
                json.shortName?.toLowerCase(Locale.US)?.let { id ->
                    json.icons?.let { icons ->
                        icons.map?.let { mapIcon ->
                            icons.mapSelected?.let { mapSelectedIcon ->
                                json.currency?.symbol?.let { currencySymbol ->
                                    json.name?.let { name ->
                                        json.androidStoreUrl?.let { androidStoreUrl ->
                                            CarData.Operator(id,
                                                    name,
                                                    json.phone,
                                                    json.color?.run { Color.rgb(red, green, blue) } ?: 0,
                                                    Uri.parse(mapIcon),
                                                    Uri.parse(mapSelectedIcon),
                                                    androidStoreUrl,
                                                    json.info,
                                                    json.faqUrl,
                                                    currencySymbol)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

        /**
         * Each error is logged with Timber before RetryWithDelay decides whether and when to
         * resubscribe.
         */
        @JvmStatic
        internal fun <T> retryWithDefaultPolicy(single: Single<T>): Single<T> =
                single.doOnError { Timber.e(it) }
                        .retryWhen(RetryWithDelay.create())
    }
}

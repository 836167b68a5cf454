/*
 * Turns the car-sharing backend's car list into CarData for one operator, which is built once from
 * Android string, color and drawable resources. loadCars centers the query on the device position
 * when one is known and on the box center otherwise. It runs the request on the io scheduler, logs
 * and retries failures, then hands the JSON to CarsJsonMapper. CarsJsonMapper calls createCarData
 * for each car and drops the cars it rejects. Companion helpers also turn offers into tariffs and
 * recognize busy-car HTTP errors.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.drive

import android.content.Context

import com.yandex.mapkit.geometry.BoundingBox

import org.json.JSONException
import org.json.JSONObject

import retrofit2.HttpException

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.carsharing.model.CarData
import ru.yandex.yandexbus.inhouse.common.Deeplink
import ru.yandex.yandexbus.inhouse.extensions.mapkit.center
import ru.yandex.yandexbus.inhouse.extensions.mapkit.distanceTo
import ru.yandex.yandexbus.inhouse.extensions.view.getColorCompat
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.model.route.RoutePointResolver
import ru.yandex.yandexbus.inhouse.service.auth.Token
import ru.yandex.yandexbus.inhouse.service.location.LocationService
import ru.yandex.yandexbus.inhouse.utils.rx.RetryWithDelay
import ru.yandex.yandexbus.inhouse.utils.util.ResourcesUtils

import rx.Single
import rx.functions.Func1
import rx.schedulers.Schedulers

import timber.log.Timber

class DriveRepository(context: Context,
                      @JvmField val driveService: DriveService,
                      @JvmField val routePointResolver: RoutePointResolver,
                      private val locationService: LocationService) {

    /**
     * Set in the init block below. That block runs after the property initializers above it in
     * source order, so currencySymbol is already set when the operator is built.
     */
    private val operator: CarData.Operator
    private val currencySymbol = ResourcesUtils.getRubSymbol(context)
    /**
     * Models with one of these fuel types show the localized petrol name instead of the raw value;
     * any other fuel type passes through unchanged.
     */
    private val fuelTypes = listOf("92", "95", "98")
    private val petrolName = context.getString(R.string.ydrive_petrol)

    init {
        // normalIcon and largeIcon are companion properties, so they already exist before any
        // instance is constructed.
        operator = CarData.Operator(
                "yandex_drive",
                context.getString(R.string.ydrive_name),
                context.getString(R.string.ydrive_phone),
                context.getColorCompat(R.color.ydrive_color),
                normalIcon,
                largeIcon,
                context.getString(R.string.drive_store_url),
                context.getString(R.string.ydrive_info),
                context.getString(R.string.drive_faq_url),
                currencySymbol)
    }

    /**
     * Emits the operator only if the region's carsharing operators contain its id, and emits null
     * otherwise. DriveRepositoryCarsClosure turns that null into an empty car list.
     */
    fun getDriveOperator(region: CityLocationInfo) =
            Single.just(if (region.carsharing.operators.contains(operator.id)) operator else null)

    internal fun loadCars(valid: Token.Valid, boundingBox: BoundingBox,
                          operator: CarData.Operator, limit: Int): Single<List<CarData>> {
        // If the location or its position is null, the center falls back to the middle of the
        // bounding box. The box corners are still sent, so the request always carries both a
        // center and an area.
        val myLocation = locationService.location?.position
        val center = myLocation ?: boundingBox.center
        // doOnError logs every failed attempt before retryWhen resubscribes under the default
        // delay policy, so one load can log several errors.
        return driveService.api.cars(
                DriveService.authHeader(valid),
                center.latitude, center.longitude,
                DriveService.formatted(boundingBox.southWest), DriveService.formatted(boundingBox.northEast),
                limit
        )
                .subscribeOn(Schedulers.io())
                .doOnError(RetryErrorLogger.logError)
                .retryWhen(RetryWithDelay.defaultPolicy())
                .map(CarsJsonMapper(this, operator))
    }

    private class CarsJsonMapper(private val repository: DriveRepository,
                                 private val operator: CarData.Operator) : Func1<CarsJson, List<CarData>> {
        override fun call(carsJson: CarsJson): List<CarData> {
            val result = mutableListOf<CarData>()
            for (carJson in carsJson.cars) {
                // The patch map is rebuilt for every car. When index values repeat, associateBy
                // keeps the last patch. A null from createCarData means a required field was
                // missing, and that car is skipped.
                var carData = createCarData(repository, carJson, operator,
                        carsJson.models, carsJson.carPropertyPatches.associateBy { it.index })
                if (carData != null) {
                    result.add(carData)
                }
            }
            return result
        }
    }

    companion object {
        /**
         * Strips the prefix and the hyphen that createCarData adds, so an id built from number
         * a123bc gives back a123bc. An id shorter than the prefix plus one character makes
         * substring throw.
         */
        @JvmStatic
        fun getCarId(data: CarData) = data.id.substring("yandex_drive".length + 1)

        /**
         * Matches a literal plus sign; parseSeatCount splits seat values on it.
         */
        internal val plusRegex = Regex("\\+")

        private val normalIcon = ResourcesUtils.drawableUri(R.drawable.drive_20)
        private val largeIcon = ResourcesUtils.drawableUri(R.drawable.drive_28)

        /**
         * Riding and parking prices arrive in hundredths and are divided by 100, so 850 becomes
         * 8.5. A missing riding or parking price gives no tariff, while a missing discount just
         * stays null.
         */
        internal fun toTariff(offer: OfferJson): CarData.Tariff? {
            val riding = offer.riding?.toDouble()?.div(100.0) ?: return null
            val parking = offer.parking?.toDouble()?.div(100.0) ?: return null
            val discount = offer.discount?.div(100.0)
            return CarData.Tariff(riding, parking, discount)
        }

        /**
         * Returns null when the model id, location, number, telematics fuel level, model entry or
         * model name is missing. Distance is null when the device position is unknown.
         */
        internal fun createCarData(
                repository: DriveRepository,
                json: CarJson,
                operator: CarData.Operator,
                carModels: Map<String, CarModelJson>,
                carPatches: Map<Int, CarPatchJson>): CarData? {
            val modelId = json.modelId ?: return null
            val location = json.location ?: return null
            val myLocation = repository.locationService.location?.position
            val distance = myLocation?.let { it.distanceTo(location) }
            val id = json.number?.let { "yandex_drive-$it" } ?: return null
            val plate = json.formatPlate() ?: return null
            val fuelLevel = json.telematics?.fuelLevel?.toDouble() ?: return null
            val model = carModels[modelId] ?: return null
            val modelName = model.name ?: return null
            val seatCount = parseSeatCount(model)
            var fuelType = if (repository.fuelTypes.contains(model.fuelType))
                repository.petrolName else model.fuelType
            // The small image is preferred, with the large one as fallback.
            var details = CarData.CarDetails(null, model.imageSmallUrl ?: model.imageLargeUrl, null)
            var modelName2 = modelName
            var fuelType2 = fuelType
            var details2 = details
            // Patches apply in the order the car lists them, so a later name or fuel_type wins.
            // Within one patch, a large image URL beats a small one whatever the key order.
            // imageChanged resets for each patch, so a later patch's small image can still replace
            // an earlier large one. Unknown keys and indexes with no patch entry are ignored.
            json.patches.mapNotNull { carPatches[it] }
                    .forEach {
                        var imageChanged = false
                        it.patches.forEach {
                            when (it.key) {
                                "name" -> modelName2 = it.value
                                "fuel_type" -> fuelType2 = it.value
                                "image_small_url" ->
                                    if (!imageChanged) {
                                        details2 = details2.copy(imageUrl = it.value)
                                    }
                                "image_large_url" -> {
                                    details2 = details2.copy(imageUrl = it.value)
                                    imageChanged = true
                                }
                            }
                        }
                    }
            // The deeplink is paired with the operator's store URL.
            return CarData(id, modelId, modelName2, plate, seatCount,
                    fuelLevel, fuelType2, null, location, operator,
                    Deeplink(json.deeplink, operator.androidStoreUrl), distance, details2)
        }

        // Upper-cases letters and puts a space between letter and digit groups
        private fun CarJson.formatPlate(): String? {
            val plate_ = number ?: return null
            val plate = StringBuilder()
            var prev: Char? = null

            // A space is inserted wherever the text switches between digits and other characters,
            // so a123bc77 becomes A 123 BC 77.
            for (ch in plate_) {
                val isDigit = ch.isDigit()
                if (prev != null && isDigit != prev.isDigit()) {
                    plate.append(" ")
                }
                plate.append(if (isDigit) ch else ch.toUpperCase())
                prev = ch
            }

            return plate.toString()
        }

        /**
         * Without an error body, only a 404 counts as busy. With a body, it must parse to JSON
         * holding an error_details object; otherwise the error is logged and false is returned.
         * Busy is then signalled by special_info.error_code, or by any special_codes entry, equal
         * to car_is_busy.
         */
        internal fun isCarBusy(ex: HttpException): Boolean {
            val responseBody = ex.response().errorBody()
            if (responseBody == null) {
                return ex.code() == 404
            }
            val errorDetails = try {
                // Reading the body consumes it, so it can be read only once.
                JSONObject(responseBody.string()).getJSONObject("error_details")
            } catch (e: JSONException) {
                Timber.e("failed to parse error_details"); return false
            }
            val specialInfo = errorDetails.optJSONObject("special_info")
            if (specialInfo?.optString("error_code") == "car_is_busy") {
                return true
            }
            val specialCodes = errorDetails?.optJSONArray("special_codes")
            if (specialCodes != null) {
                // For an empty array the range 0..-1 is empty and the loop does not run.
                for (i in 0..specialCodes.length() - 1) {
                    if (specialCodes.optString(i) == "car_is_busy") {
                        return true
                    }
                }
            }
            return false
        }

        // Sums seat counts written like "2+3"
        internal fun parseSeatCount(model: CarModelJson): Int? {
            val spec = model.specifications
                    .firstOrNull { it.name.equals("Мест", ignoreCase = true) } ?: return null
            val value = spec.value ?: return null
            // Only the first specification whose name matches, ignoring case, is used. For
            // example, "2+3" gives 5 and " 4 " gives 4, while "2+x" gives null through
            // NumberFormatException. A value of only "+" splits into empty parts that are filtered
            // out, so it sums to 0.
            val amounts = value.split(plusRegex)
            if (amounts.isEmpty()) return null
            try {
                return amounts.map { it.trim() }
                        .filter(String::isNotEmpty)
                        .map { Integer.valueOf(it) }
                        .sum()
            } catch(e: NumberFormatException) {
                return null
            }
        }
    }

}

/**
 * Compares against the same id literal that the repository's operator uses.
 */
fun CarData.Operator.isDrive() = id == "yandex_drive"

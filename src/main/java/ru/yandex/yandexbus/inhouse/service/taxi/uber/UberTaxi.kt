/*
 * Implements the taxi service for Uber. At construction it sets up the SDK, a server-token REST
 * client for estimates and a deeplink behavior for ordering. requestRide asks for a pickup time
 * estimate and, when a drop-off is given, a price estimate. It turns each HTTP response into
 * either an UberApiException or the chosen estimate, then combines both into a Ride. orderRide
 * hands the pickup and optional drop-off to the deeplink behavior, and isAvailable reports whether
 * the Uber app is installed.
 */
package ru.yandex.yandexbus.inhouse.service.taxi.uber

import android.content.Context

import com.uber.sdk.android.core.UberSdk
import com.uber.sdk.android.core.utils.PackageManagers
import com.uber.sdk.android.rides.RequestDeeplinkBehavior
import com.uber.sdk.android.rides.RideParameters
import com.uber.sdk.android.rides.RideRequestBehavior
import com.uber.sdk.rides.client.ServerTokenSession
import com.uber.sdk.rides.client.SessionConfiguration
import com.uber.sdk.rides.client.UberRidesApi
import com.uber.sdk.rides.client.error.ErrorParser
import com.uber.sdk.rides.client.model.PriceEstimate
import com.uber.sdk.rides.client.model.PriceEstimatesResponse
import com.uber.sdk.rides.client.model.TimeEstimate
import com.uber.sdk.rides.client.model.TimeEstimatesResponse
import com.uber.sdk.rides.client.services.RidesService
import com.yandex.mapkit.geometry.Point

import java.util.concurrent.TimeUnit

import retrofit2.Response

import ru.yandex.yandexbus.inhouse.extensions.zip
import ru.yandex.yandexbus.inhouse.service.taxi.Cost
import ru.yandex.yandexbus.inhouse.service.taxi.Ride
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiOperator
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiService

import rx.Single

class UberTaxi : TaxiService {
    companion object {
        /**
         * Turns a pickup time response into a Single. An error body becomes an UberApiException
         * failure. Otherwise the result is the entry for productId, or the first entry when
         * productId is null, or null when nothing fits or the body is missing.
         */
        fun parseTimeEstimate(response: Response<TimeEstimatesResponse>, productId: String?): Single<TimeEstimate?> {
            val apiError = ErrorParser.parseError(response)
            return if (apiError != null) {
                Single.error(UberApiException(apiError))
            } else {
                val times = response.body()?.times ?: emptyList()
                Single.just(if (productId != null) times.firstOrNull { it.productId == productId } else times.firstOrNull())
            }
        }

        /**
         * Uses the same selection as parseTimeEstimate on price estimates: with productId "B" and
         * prices for A and B it yields B's entry, and with no match it yields null.
         */
        fun parsePriceEstimate(response: Response<PriceEstimatesResponse>, productId: String?): Single<PriceEstimate?> {
            val apiError = ErrorParser.parseError(response)
            return if (apiError != null) {
                Single.error(UberApiException(apiError))
            } else {
                val prices = response.body()?.prices ?: emptyList()
                Single.just(if (productId != null) prices.firstOrNull { it.productId == productId } else prices.firstOrNull())
            }
        }

        // No specific product: the first estimate returned is used
        private val productId: String? = null
    }

    private val ridesService: RidesService

    private val rideBehavior: RideRequestBehavior

    init {
        val config = SessionConfiguration.Builder()
                .setClientId("YOUR_UBER_CLIENT_ID")
                .setServerToken("YOUR_UBER_SERVER_TOKEN")
                .build()
        UberSdk.initialize(config)

        // Estimates use server-token auth from the same configuration passed to UberSdk.initialize
        // above.
        ridesService = UberRidesApi.with(ServerTokenSession(config)).build().createService()
        rideBehavior = RequestDeeplinkBehavior(config)
    }

    /**
     * True only when the com.ubercab package is installed on the device.
     */
    override fun isAvailable(context: Context): Boolean = PackageManagers.isPackageAvailable(context, "com.ubercab")

    override fun orderRide(context: Context, ride: Ride, requestSource: TaxiManager.RequestSource) {
        val parameters = RideParameters.Builder().apply {
            // The last two arguments are null, so only coordinates are sent.
            setPickupLocation(ride.pickup.latitude, ride.pickup.longitude, null, null)
            ride.dropOff?.let {
                setDropoffLocation(it.latitude, it.longitude, null, null)
            }
        }.build()

        rideBehavior.requestRide(context, parameters)
    }

    override fun requestRide(pickup: Point, dropoff: Point?): Single<Ride> {
        // A price needs both ends, so with no drop-off the price slot is a null success and the
        // ride carries no cost.
        val priceSingle =
                if (dropoff != null)
                    ridesService.getPriceEstimates(pickup, dropoff).enqueue().flatMap {
                        parsePriceEstimate(it, productId)
                    }
                else Single.just(null)

        val timeSingle = ridesService.getPickupTimeEstimate(pickup, productId).enqueue().flatMap {
            parseTimeEstimate(it, productId)
        }
        return zip(timeSingle, priceSingle).map { (time, price) ->
            Ride(pickup, dropoff,
                    time?.estimate?.let { TimeUnit.SECONDS.toMinutes(it.toLong()) },
                    price?.let(Cost.Companion::fromPriceEstimate), TaxiOperator.UBER)
        }
    }
}

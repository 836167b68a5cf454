/*
 * Adapts the map kit taxi manager to the app's taxi service. requestRide asks the map kit for ride
 * info, limits each attempt to three seconds, retries once, and turns the first ride option into a
 * Ride. orderRide adds source and coordinate query parameters to one of the launcher's base URIs
 * and opens the result with a view intent. isAvailable reports whether the taxi app is installed.
 * The internal constructor accepts a launcher and a timeout scheduler, and the public one supplies
 * defaults.
 */
package ru.yandex.yandexbus.inhouse.service.taxi.yandex

import android.content.Context
import android.content.Intent
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.transport.taxi.TaxiManager
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import ru.yandex.yandexbus.inhouse.external.apps.YandexApps
import ru.yandex.yandexbus.inhouse.service.taxi.Cost
import ru.yandex.yandexbus.inhouse.service.taxi.Ride
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager.RequestSource
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiOperator
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiService
import ru.yandex.yandexbus.inhouse.utils.exception.YandexRuntimeException
import ru.yandex.yandexbus.inhouse.utils.util.ApplicationsUtil
import rx.Observable
import rx.Scheduler
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class YandexTaxi internal constructor(
        private val mapkitTaxiManager: TaxiManager,
        private val launcher: YandexTaxiLauncher,
        private val timeoutScheduler: Scheduler)
    : TaxiService {

    constructor(mapkitTaxiManager: TaxiManager) : this(mapkitTaxiManager, YandexTaxiLauncher(), Schedulers.computation())

    override fun requestRide(pickup: Point, dropOff: Point?): Single<Ride> {
        // A null dropOff is replaced by pickup only for the query, so the Ride still carries null.
        // Each resubscription gets a fresh three-second timeout.
        return mapkitTaxiManager.rideInfo(pickup, dropOff ?: pickup)
                .timeout(3L, TimeUnit.SECONDS, timeoutScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(retryOnceOnTimeoutOrMapkitError())
                .map {
                    // An empty option list fails here, after the retry stage, so it is never
                    // retried and reaches the subscriber as an IllegalStateException.
                    if (it.rideOptions.isEmpty()) {
                        throw IllegalStateException("No ride options available")
                    }
                    val option = it.rideOptions[0]
                    Ride(
                            pickup = pickup,
                            dropOff = dropOff,
                            waitingTimeEstimate = TimeUnit.SECONDS.toMinutes(option.waitingTime.value.toLong()),
                            costEstimate = Cost.fromMoney(option.cost),
                            taxiOperator = TaxiOperator.YA_TAXI
                    )
                }
    }

    /**
     * The flag is created once per requestRide call and captured by the handler, so only one retry
     * is allowed; later errors and other error types pass through.
     */
    private fun retryOnceOnTimeoutOrMapkitError(): (Observable<out Throwable>) -> Observable<*> {
        // Only the first timeout or mapkit error leads to a resubscription
        val retried = AtomicBoolean()
        // Emitting true resubscribes upstream, while emitting an error ends the stream with that
        // error.
        return { errors ->
            errors.flatMap { err: Throwable ->
                if (isTimeoutOrMapkitError(err) && !retried.getAndSet(true)) Observable.just(true)
                else Observable.error<Boolean>(err)
            }
        }
    }

    override fun orderRide(context: Context, ride: Ride, requestSource: RequestSource) {
        // Open the taxi app directly when it is installed, otherwise go through the web redirect
        val uri = if (launcher.appInstalledChecker(context, launcher.packageName))
            YandexTaxiLauncher.TAXI_APP_URI
        else
            YandexTaxiLauncher.WEB_REDIRECT_URI
        // buildUpon keeps the base URI's existing query parameters and appends these after them.
        val builder = uri.buildUpon()
        builder.appendQueryParameter("utm_medium", requestSource.label)
        builder.appendQueryParameter("ref", requestSource.campaignId)
        builder.appendQueryParameter("start-lat", YandexTaxiLauncher.formatCoordinate(ride.pickup.latitude))
        builder.appendQueryParameter("start-lon", YandexTaxiLauncher.formatCoordinate(ride.pickup.longitude))
        // End coordinates are added only when a drop-off exists, otherwise the link carries just
        // the start.
        ride.dropOff?.let { dropOff ->
            builder.appendQueryParameter("end-lat", YandexTaxiLauncher.formatCoordinate(dropOff.latitude))
            builder.appendQueryParameter("end-lon", YandexTaxiLauncher.formatCoordinate(dropOff.longitude))
        }
        val finalUri = builder.build()

        context.startActivity(Intent(Intent.ACTION_VIEW, finalUri))
    }

    /**
     * This calls ApplicationsUtil directly, so an injected launcher checker does not affect it.
     */
    override fun isAvailable(context: Context): Boolean {
        return ApplicationsUtil.checkAppInstalled(context, YandexApps.TAXI.packageName)
    }

    private companion object {
        /**
         * TimeoutException comes from the timeout operator, and YandexRuntimeException wraps map
         * kit errors raised by rideInfo.
         */
        fun isTimeoutOrMapkitError(err: Throwable): Boolean {
            return err is TimeoutException || err is YandexRuntimeException
        }
    }
}

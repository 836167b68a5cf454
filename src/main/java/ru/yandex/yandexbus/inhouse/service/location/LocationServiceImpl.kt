/*
 * Turns MapKit location fixes and magnetic compass azimuths into a stream of UserLocation values
 * held in a BehaviorSubject. The inner listener publishes each fix unless the last published one
 * is far more accurate. A fix held back that way stays pending and is published if no better fix
 * arrives within 30 seconds. A NOT_AVAILABLE status arms a one-minute timer that publishes null,
 * and an AVAILABLE status or any new fix cancels it. Each new compass azimuth republishes the
 * current location with that azimuth, and stop cancels both timers and all subscriptions.
 */
package ru.yandex.yandexbus.inhouse.service.location

import android.os.Looper
import com.yandex.mapkit.location.FilteringMode
import com.yandex.mapkit.location.Location
import com.yandex.mapkit.location.LocationListener
import com.yandex.mapkit.location.LocationManager
import com.yandex.mapkit.location.LocationStatus
import java.util.concurrent.TimeUnit
import ru.yandex.yandexbus.inhouse.utils.OneShotDelayTimer
import ru.yandex.yandexbus.inhouse.utils.map.MagneticCompass
import rx.Observable
import rx.Subscription
import rx.subjects.BehaviorSubject
import timber.log.Timber

internal class LocationServiceImpl(
    private val locationManager: LocationManager,
    private val compass: MagneticCompass
) : LocationService {

    companion object {
        /**
         * A new fix at or below this accuracy value is never held back in favor of an older one,
         * however much better the older one is.
         */
        private const val MAX_EVALUATED_ACCURACY = 100.0
    }

    private val listener = LocationProxyListener()
    private val expiryTimer = OneShotDelayTimer(Looper.getMainLooper(), TimeUnit.MINUTES.toMillis(1L)) {
        Timber.d("location unavailable and expired")
        publishUserLocation(null)
    }

    private val goodLocationTimer = OneShotDelayTimer(Looper.getMainLooper(),
        TimeUnit.SECONDS.toMillis(30L)) {
        // Reads pendingLocation when the timer fires, and each held-back fix overwrites it, so the
        // latest worse fix is published, not the one that first armed the timer.
        val previousLocation = pendingLocation
        if (previousLocation != null) {
            Timber.d("updating location with worse but latest")
            publishUserLocation(previousLocation.toUserLocation())
        }
    }

    private val locationSubject = BehaviorSubject.create<UserLocation>()
    private val dangerousLocations: Observable<UserLocation> = locationSubject
    /**
     * Emits at most the last value of each 2-second window and keeps only the newest value under
     * backpressure.
     */
    private val throttledLocations: Observable<UserLocation> = dangerousLocations
        .throttleLast(2000L, TimeUnit.MILLISECONDS)
        .onBackpressureLatest()

    private var heading: Float? = null
    private var userLocation: UserLocation? = null
    private var pendingLocation: Location? = null
    private var headingSubscription: Subscription? = null

    override fun getLocation() = userLocation

    override fun observeLocations() = dangerousLocations
    override fun observeAvailableLocations() = throttledLocations

    override fun start() {
        locationManager.subscribeForLocationUpdates(0.0, 1000L, 0.0, false,
            FilteringMode.OFF, listener)
        locationManager.resume()
        compass.setStarted(true)
        // A repeated azimuth is not republished, and the stored heading also overrides the fix's
        // own heading in later conversions.
        headingSubscription = compass.azimuthChanges.distinctUntilChanged()
            .subscribe {
                this.heading = it

                val loc = userLocation
                if (loc != null) {
                    val userLocation = loc.copy(azimuth = it)
                    publishUserLocation(userLocation)
                }
            }
    }

    override fun stop() {
        locationManager.unsubscribe(listener)
        locationManager.suspend()
        expiryTimer.cancel()
        goodLocationTimer.cancel()
        compass.setStarted(false)
        headingSubscription?.unsubscribe()
    }

    private fun Location.toUserLocation(): UserLocation {
        val accuracy = accuracy
        val position = position
        // The fix's own heading is used only until the compass has produced a value.
        val heading = this@LocationServiceImpl.heading
            ?: heading?.toFloat()
        return UserLocation(accuracy, position, heading)
    }

    // The published location is kept when the new one is far less accurate
    private fun Location.isPreviousBetter(): Boolean {
        val previous = userLocation
        if (previous != null) {
            // A fix without accuracy always counts as worse than a published one.
            val accuracy = this.accuracy ?: return true
            // If the published fix has no accuracy, the new fix always wins.
            val previousAccuracy = previous.accuracy ?: return false
            // Example: with a previous accuracy of 20, a new accuracy of 70 exceeds 20·π≈62.8 but
            // not 100, so it is published, while 150 would be held back.
            if (accuracy > previousAccuracy * Math.PI && accuracy > MAX_EVALUATED_ACCURACY) {
                return true
            }
        }
        return false
    }

    private fun publishUserLocation(userLocation: UserLocation?) {
        // The field is set before emitting, so a subscriber that calls getLocation inside onNext
        // sees the value it was sent.
        this.userLocation = userLocation
        locationSubject.onNext(userLocation)
    }

    private inner class LocationProxyListener : LocationListener {

        override fun onLocationUpdated(location: Location) {
            expiryTimer.cancel()
            if (location.isPreviousBetter()) {
                Timber.d("location updated, but previous is better")
                goodLocationTimer.schedule()
                pendingLocation = location
            } else {
                Timber.d("location updated, publishing")
                // An accepted fix drops the fallback and the pending fix, so a stale worse fix
                // cannot be published after it.
                goodLocationTimer.cancel()
                pendingLocation = null
                publishUserLocation(location.toUserLocation())
            }
        }

        override fun onLocationStatusUpdated(locationStatus: LocationStatus) {
            if (locationStatus == LocationStatus.NOT_AVAILABLE) {
                Timber.d("location unavailable")
                expiryTimer.schedule()
            } else if (locationStatus == LocationStatus.AVAILABLE) {
                Timber.d("location available")
                expiryTimer.cancel()
            }
        }
    }
}

/*
 * Reads time from a MapKit AdjustedClock and pauses or resumes that clock as AppStateNotifier
 * callbacks arrive. The constructor builds a shared observable over those callbacks and subscribes
 * to it at once, so the clock is driven from construction on. getServerTime only reads the clock.
 */
package ru.yandex.yandexbus.inhouse.utils

import android.content.Context

import com.yandex.mapkit.transport.time.AdjustedClock

import ru.yandex.yandexbus.inhouse.common.session.AppStateNotifier

import rx.Emitter
import rx.Observable
import rx.Subscription

class ServerTimeProvider(context: Context,
                         private val adjustedClock: AdjustedClock,
                         timeProvider: TimeProvider,
                         appStateNotifier: AppStateNotifier) {
    private val clockNow: () -> Long = adjustedClock::now
    private val clockControlSubscription: Subscription

    /**
     * replay(1).refCount() lets all subscribers share one listener and gives late subscribers the
     * last value. LATEST backpressure keeps only the newest value for a slow subscriber.
     */
    val clockResumedNotifier: Observable<Boolean> = Observable
            .create<Boolean>({ emitter ->
                val listener = object : AppStateNotifier.Listener {
                    override fun onForeground() {
                        // do nothing
                    }

                    override fun onBackground() {
                        emitter.onNext(true)
                    }

                    override fun onStateChanged() {
                        emitter.onNext(false)
                    }
                }
                appStateNotifier.addListener(listener)
                // Runs when the last subscriber leaves, removing the listener from the notifier.
                emitter.setCancellation {
                    appStateNotifier.removeListener(listener)
                }
            }, Emitter.BackpressureMode.LATEST)
            .replay(1).refCount()

    init {
        clockControlSubscription = clockResumedNotifier.subscribe { isActive ->
            if (isActive) {
                adjustedClock.resume()
            } else {
                adjustedClock.pause()
            }
        }
    }

    fun getServerTime(): Long {
        return clockNow()
    }

}

/*
 * Reference-counts callers of a LocationService: the first acquire starts it, and the release that
 * brings the count back to zero stops it.
 */
package ru.yandex.yandexbus.inhouse.service.location

import java.util.concurrent.atomic.AtomicInteger

class LocationProxy(val locationService: LocationService) {

    private val activeCount = AtomicInteger(0)

    fun acquire() {
        if (activeCount.getAndIncrement() == 0) {
            locationService.start()
        }
    }

    fun release() {
        if (activeCount.decrementAndGet() == 0) {
            locationService.stop()
        }
    }
}

/*
 * Holds a list of cities and finds a city by id or by point. A MapKit point is first converted to
 * the app's own point type. The lookup returns the first city whose range contains the point.
 * Failing that, it returns the city with the nearest center, or null when the caller requires
 * containment. Filter builds a new Cities and leaves this one unchanged.
 */
package ru.yandex.yandexbus.inhouse.model

import com.yandex.mapkit.geometry.Point

import ru.yandex.yandexbus.inhouse.geometry.distanceInMeters
import ru.yandex.yandexbus.inhouse.geometry.toDataClass

class Cities(val cities: List<CityLocationInfo>) {

    fun findById(id: Int): CityLocationInfo? {
        return cities.firstOrNull { it.id == id }
    }

    fun findByLocation(location: Point, shouldWithinRange: Boolean = false): CityLocationInfo? {
        return findByLocation(location.toDataClass(), shouldWithinRange)
    }

    fun findByLocation(location: ru.yandex.yandexbus.inhouse.geometry.Point, shouldWithinRange: Boolean = false): CityLocationInfo? {
        // Stays at MAX_VALUE when the list is empty, so the fallback then returns null.
        var minDistance = Double.MAX_VALUE
        var nearestCity: CityLocationInfo? = null

        cities.forEach {
            if (it.isInRange(location)) {
                return it
            }

            val distance = location.distanceInMeters(it.center)

            if (distance < minDistance) {
                nearestCity = it
                minDistance = distance
            }
        }
        // Without a city containing the location, fall back to the nearest one unless that is not allowed
        if (shouldWithinRange) {
            return null
        } else {
            return nearestCity
        }
    }

    fun filter(predicate: (CityLocationInfo)-> Boolean): Cities {
        return Cities(cities.filter(predicate))
    }
}

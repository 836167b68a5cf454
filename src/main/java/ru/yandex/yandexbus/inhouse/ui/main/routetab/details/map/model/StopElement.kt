/*
 * Holds one stop on a route map and compares stops by value, so two elements built from the same
 * data match. Positions are compared and hashed through the mapkit extension helpers rather than
 * Point's own methods, and equals and hashCode use the same fields.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model

import com.yandex.mapkit.geometry.Point

import ru.yandex.yandexbus.inhouse.extensions.mapkit.dataHashCode
import ru.yandex.yandexbus.inhouse.extensions.mapkit.equalsTo
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.model.route.RouteModel

class StopElement(val city: CityLocationInfo,
                  val position: Point,
                  val isFavorite: Boolean,
                  val isTransfer: Boolean,
                  val isPedestrian: Boolean,
                  val vehicle: RouteModel.Transport?,
                  val stop: RouteModel.RouteStop?) : RouteElement() {

    /**
     * city is left out of equality, though toString prints it, so stops that differ only in city
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is StopElement) return false
        return position.equalsTo(other.position) &&
                isFavorite == other.isFavorite &&
                isTransfer == other.isTransfer &&
                isPedestrian == other.isPedestrian &&
                vehicle == other.vehicle &&
                stop == other.stop
    }

    override fun hashCode(): Int {
        var result = position.dataHashCode()
        result = 31 * result + isFavorite.hashCode()
        result = 31 * result + isTransfer.hashCode()
        result = 31 * result + isPedestrian.hashCode()
        // A null vehicle or stop adds 1 rather than 0 before the next multiply by 31.
        result = 31 * result + (vehicle?.hashCode() ?: 1)
        result = 31 * result + (stop?.hashCode() ?: 1)
        return result
    }

    override fun toString(): String {
        return "StopElement(city=$city, position=$position, isFavorite=$isFavorite, isTransfer=$isTransfer, isPedestrian=$isPedestrian, vehicle=$vehicle, stop=$stop)"
    }
}

/*
 * Pairs a vehicle with whether its line is bookmarked at this stop, and adds a mutable flag for
 * whether that state may be edited. Equality and hashing use all three values.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import ru.yandex.yandexbus.inhouse.model.Vehicle

class TransportBookmarkInfo(val vehicle: Vehicle, val isBookmarked: Boolean) {
    /**
     * This field is part of hashCode, so changing it while the object is held in a hash set or
     * used as a map key leaves it in the wrong bucket.
     */
    @JvmField
    var isBookmarkedEditable = true

    override fun equals(other: Any?): Boolean {
        if (other !is TransportBookmarkInfo) return false
        if (vehicle != other.vehicle) {
            return false
        }
        if (isBookmarked != other.isBookmarked) {
            return false
        }
        return (isBookmarkedEditable == other.isBookmarkedEditable)
    }

    override fun hashCode(): Int {
        var result = vehicle.hashCode()
        result = 31 * result + (if (isBookmarked) 1 else 0)
        result = 31 * result + (if (isBookmarkedEditable) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "TransportBookmarkInfo(vehicle=$vehicle, isBookmarked=$isBookmarked, isBookmarkedEditable=$isBookmarkedEditable)"
    }

}

/*
 * Puts bookmarked entries before the others. Within the same bookmark state it falls back to
 * ArrivalComparator on the vehicles' arrivals.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import ru.yandex.yandexbus.inhouse.model.ArrivalComparator

object TransportBookmarkInfoComparator : Comparator<TransportBookmarkInfo> {
    override fun compare(lhs: TransportBookmarkInfo, rhs: TransportBookmarkInfo): Int {
        val bookmarkComparison = when {
            lhs.isBookmarked == rhs.isBookmarked -> 0
            lhs.isBookmarked -> -1
            else -> 1
        }
        if (bookmarkComparison != 0) {
            return bookmarkComparison
        }
        return ArrivalComparator.compare(lhs.vehicle.arrival, rhs.vehicle.arrival)
    }
}

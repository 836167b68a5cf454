/*
 * Sorts routes ascending by their arrival estimate; routes whose estimate is null are placed ahead
 * of timed routes.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.model.route.RouteModel

class EtaBlocksComposerCreateEtaBlockInlinedSortedByClosure3<T> : Comparator<T> {
    override fun compare(p1: T, p2: T): Int {
        // The cast to RouteModel fails at runtime for any element that is not a RouteModel.
        return compareValues((p1 as RouteModel).arrivalEstimation?.utcMillis, (p2 as RouteModel).arrivalEstimation?.utcMillis)
    }
}

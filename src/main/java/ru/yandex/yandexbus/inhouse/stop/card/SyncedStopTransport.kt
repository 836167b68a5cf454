/*
 * Maps each synced stop id to the set of line ids of its children, built once; if a stop id
 * repeats, the later stop wins.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.Stop

class SyncedStopTransport(stops: List<Stop>) {

    val lineIdsByStopId = stops.asSequence().associate { stop ->
        stop.stopId to stop.children
                .asSequence()
                .map { it.lineId }
                .toSet()
    }

}

/*
 * Pairs an ExtendedTransport with its map Point and an optional Selection; data-class equality
 * compares all three.
 */
package ru.yandex.yandexbus.inhouse.transport.layer

import com.yandex.mapkit.geometry.Point

import ru.yandex.yandexbus.inhouse.transport.map.ExtendedTransport

data class TransportLayerObjectMetadata(
    val data: ExtendedTransport,
    val location: Point,
    val selection: Selection?
) {

    enum class Selection {
        TRANSPORT,
        LINE
    }
}

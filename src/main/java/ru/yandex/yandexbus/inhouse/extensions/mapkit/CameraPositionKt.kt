/*
 * Builds a readable string for a camera position, with the target printed to five decimals.
 */
package ru.yandex.yandexbus.inhouse.extensions.mapkit

import com.yandex.mapkit.map.CameraPosition

fun CameraPosition.realToString(): String {
    return "CameraPosition" + "{" +
            "target=" + target.realToString() +
            ", zoom=" + zoom +
            ", azimuth=" + azimuth +
            ", tilt=" + tilt +
            "}"
}

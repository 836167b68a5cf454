/*
 * Turns a Position into a CameraPosition aimed at the target of the map's fit to the bounding box,
 * filling unset azimuth and tilt from the current camera.
 */
package ru.yandex.yandexbus.inhouse.map

import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.Map

fun Position.toCameraPosition(map: Map): com.yandex.mapkit.map.CameraPosition {
    val current = map.cameraPosition
    val candidate = map.cameraPosition(boundingBox)
    // Uses the fitted zoom when autoZoom is set, else the explicit zoom, else the current zoom.
    val targetZoom = if (autoZoom) candidate.zoom else zoom ?: current.zoom
    val targetAzimuth = azimuth ?: current.azimuth
    val targetTilt = tilt ?: current.tilt

    return CameraPosition(candidate.target, targetZoom, targetAzimuth, targetTilt)
}

package ru.yandex.yandexbus.inhouse.map

import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.BoundingBoxHelper
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import ru.yandex.yandexbus.inhouse.extensions.mapkit.center

/**
 * Camera target with either a bounding box to fit or explicit zoom, azimuth and tilt; null
 * azimuth, zoom or tilt means keep the map's current value.
 */
class Position private constructor(
        private val target: Point,
        internal val boundingBox: BoundingBox,
        internal val azimuth: Float?,
        internal val zoom: Float?,
        internal val autoZoom: Boolean,
        internal val tilt: Float?
) {
    /**
     * Fit-the-box form: target is the box centre and autoZoom is set, so zoom comes from the box
     * rather than the zoom field.
     */
    private constructor(boundingBox: BoundingBox) : this(
            boundingBox.center,
            boundingBox,
            null,
            null,
            true,
            null
    )

    /**
     * Explicit-target form: autoZoom is always false, and the default box is the bounds of the
     * single target point.
     */
    constructor(
            target: Point,
            boundingBox: BoundingBox = BoundingBoxHelper.getBounds(target),
            azimuth: Float? = null,
            zoom: Float? = null,
            tilt: Float? = null
    ) : this(
            target,
            boundingBox,
            azimuth,
            zoom,
            false,
            tilt
    )

    /**
     * An explicit azimuth wins over the camera's own; zoom and tilt are always taken from the
     * camera.
     */
    constructor(cameraPosition: CameraPosition, azimuth: Float? = null)
            : this(
            cameraPosition.target,
            azimuth = azimuth ?: cameraPosition.azimuth,
            zoom = cameraPosition.zoom,
            tilt = cameraPosition.tilt
    )

    /**
     * Keeps autoZoom as it was, so on an autoZoom position the new zoom has no effect on the
     * camera.
     */
    fun withZoom(f: Float): Position = copy(zoom = f)

    /**
     * Goes through the private constructor so autoZoom can be copied or changed, which the public
     * constructors cannot do.
     */
    fun copy(
            target: Point = this.target,
            boundingBox: BoundingBox = this.boundingBox,
            azimuth: Float? = this.azimuth,
            zoom: Float? = this.zoom,
            autoZoom: Boolean = this.autoZoom,
            tilt: Float? = this.tilt
    ): Position {
        return create(target, boundingBox, azimuth, zoom, autoZoom, tilt)
    }

    /**
     * Value equality over all six fields, including the private target.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Position) return false
        return target == other.target
                && boundingBox == other.boundingBox
                && azimuth == other.azimuth
                && zoom == other.zoom
                && autoZoom == other.autoZoom
                && tilt == other.tilt
    }

    override fun hashCode(): Int {
        var result = target.hashCode()
        result = 31 * result + boundingBox.hashCode()
        result = 31 * result + (azimuth?.hashCode() ?: 0)
        result = 31 * result + (zoom?.hashCode() ?: 0)
        result = 31 * result + (if (autoZoom) 1 else 0)
        result = 31 * result + (tilt?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
            "Position(target=$target, boundingBox=$boundingBox, azimuth=$azimuth, zoom=$zoom, autoZoom=$autoZoom, tilt=$tilt)"

    companion object {
        private fun create(
                target: Point,
                boundingBox: BoundingBox,
                azimuth: Float?,
                zoom: Float?,
                autoZoom: Boolean,
                tilt: Float?
        ): Position = Position(
                target,
                boundingBox,
                azimuth,
                zoom,
                autoZoom,
                tilt
        )
    }
}

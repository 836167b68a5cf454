/*
 * Draws the user's location as a pin and an arrow that move together, and can animate moves
 * between UserLocation values. LocationMapObject caches the last value written to each property
 * and skips repeated writes. PlacemarkLocationAnimator interpolates position and azimuth over 200
 * ms. Each frame it applies the result to locationObject through its update listener. The
 * companion gives tolerances for deciding whether the location has changed.
 */
package ru.yandex.yandexbus.inhouse.map.location

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.view.animation.LinearInterpolator

import com.yandex.mapkit.geometry.Geo
import com.yandex.mapkit.geometry.Point

import ru.yandex.yandexbus.inhouse.extensions.mapkit.equalsTo
import ru.yandex.yandexbus.inhouse.map.MapObjectLayer
import ru.yandex.yandexbus.inhouse.map.Placemark
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.service.location.UserLocation
import ru.yandex.yandexbus.inhouse.utils.MathU
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconManager

class UserLocationPlacemark(val context: Context, val mapObjectLayer: MapObjectLayer<PlacemarkExtras>) {
    val iconManager: GlideIconManager = GlideIconManager(context)
    /**
     * Frames are ignored while no location object exists or either placemark is invalid; a null
     * azimuth leaves the arrow's direction untouched.
     */
    val placemarkAnimator = PlacemarkLocationAnimator { (_, position, azimuth) ->
            val mapObject = locationObject
            if (mapObject == null || !mapObject.arrow.isValid || !mapObject.pin.isValid) {
                return@PlacemarkLocationAnimator
            }

            mapObject.point = position
            azimuth?.let { mapObject.direction = it.toInt() }
        }
    internal var locationObject: LocationMapObject? = null
    var heading: Float = 0f

    /**
     * Returns false only when the pin is within 1 of the new position by Geo.distance and the
     * direction is within one degree; a null azimuth is compared as 0.
     */
    fun LocationMapObject.isLocationChanged(currentLocationModel: UserLocation): Boolean {
        return (UserLocationPlacemark.isSamePoint(this.pin.point, currentLocationModel.position) && UserLocationPlacemark.isSameAngle(this.direction, currentLocationModel.azimuth?.toInt() ?: 0)).not()
    }

    class LocationMapObject(val arrow: Placemark<PlacemarkExtras>, val pin: Placemark<PlacemarkExtras>) {
        private var lastPoint: Point? = null
        var point: Point
            get() = pin.point
            set(value) {
                // The check is against the last value set here, not the pin's live point, so a
                // point moved elsewhere and then set back is not rewritten.
                lastPoint?.let {
                    if (it.equalsTo(value)) { return }
                }

                lastPoint = value
                pin.point = value
                arrow.point = value
            }
        private var lastDirection: Int? = null
        /**
         * Direction drives the arrow and azimuth the pin; they rotate independently, while point
         * and visibility always apply to both.
         */
        var direction: Int
            get() = arrow.direction.toInt()
            set(value) {
                if (lastDirection != value) {
                    lastDirection = value
                    arrow.direction = value.toFloat()
                }
            }
        private var lastAzimuth: Float? = null
        var azimuth: Float
            get() = pin.direction
            set(value) {
                if (lastAzimuth != value) {
                    lastAzimuth = value
                    pin.direction = value
                }
            }
        private var lastVisible: Boolean? = null
        var visible: Boolean
            get() = pin.mapkitPlacemark.isVisible
            set(value) {
                if (lastVisible != value) {
                    lastVisible = value
                    pin.setVisible(value)
                    arrow.setVisible(value)
                }
            }
    }

    inner class PlacemarkLocationAnimator(internal val updateListener: (UserLocation) -> Unit) {

        /**
         * Latitude and longitude are interpolated linearly. For azimuth, a null end gives null and
         * a null start jumps straight to the end. Otherwise it turns the short way: start 170, end
         * -170 becomes lerp(-190, -170), so fraction 0.25 gives -185, wrapped to 175.
         */
        val animator: ValueAnimator = ValueAnimator.ofObject(TypeEvaluator<UserLocation> { fraction, startValue, endValue ->
                UserLocation(position = Point(MathU.lerpDouble(fraction, startValue.position.latitude, endValue.position.latitude),
                                              MathU.lerpDouble(fraction, startValue.position.longitude, endValue.position.longitude)),
                             azimuth = endValue.azimuth?.let { endAzimuth ->
                                val startAzimuth = startValue.azimuth ?: return@let endAzimuth
                                // Interpolate along the shorter arc, then bring the result back into [-180, 180]
                                val interpolated = if (startAzimuth - endAzimuth > 180.0f) {
                                     MathU.lerp(fraction, startAzimuth - 360.0f, endAzimuth)
                                } else if (endAzimuth - startAzimuth > 180.0f) {
                                     MathU.lerp(fraction, startAzimuth, endAzimuth - 360.0f)
                                } else {
                                     MathU.lerp(fraction, startAzimuth, endAzimuth)
                                }
                                when {
                                    interpolated > 180.0f -> interpolated - 360.0f
                                    interpolated < -180.0f -> interpolated + 360.0f
                                    else -> interpolated
                                }
                             }
                )
            }, *arrayOf<Any>(0, 0))

                    .apply {
                        // Linear timing at 200 ms gives a constant-speed glide between consecutive
                        // fixes.
                        interpolator = LinearInterpolator()
                        duration = 200
                    }

        fun cancel() {
            // Listeners are removed first, so end(), which jumps to the final value, does not push
            // that value to the placemark.
            animator.removeAllUpdateListeners()
            if (animator.isRunning || animator.isStarted) {
                animator.end()
            }
        }
    }

    companion object {
        /**
         * Geo.distance is in metres, so points up to one metre apart count as the same.
         */
        fun isSamePoint(point1: Point, point2: Point): Boolean = Geo.distance(point1, point2) <= 1.0

        /**
         * Plain integer difference without wrap-around: 179 and -179 differ by 358 and count as
         * different.
         */
        fun isSameAngle(angle1: Int, angle2: Int): Boolean = Math.abs(angle1 - angle2) <= 1
    }
}

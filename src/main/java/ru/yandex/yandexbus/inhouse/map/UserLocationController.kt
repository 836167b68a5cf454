/*
 * Keeps the map's heading-follow flag and moves the camera toward the user's location. The flag
 * lives in a BehaviorSubject seeded from UserLocationState, so new subscribers get the current
 * value at once. attach must run before anything else, because mapWrapper, locationService and
 * userLocationPlacemark are lateinit and throw if read earlier. Moves that are not forced are
 * counted in pendingMoves and skipped while autoMoveDisabled is set. This lets camera-event
 * handlers tell the controller's own moves apart from other moves.
 */
package ru.yandex.yandexbus.inhouse.map

import com.yandex.mapkit.Animation
import ru.yandex.yandexbus.inhouse.extensions.mapkit.distanceInMeters
import ru.yandex.yandexbus.inhouse.map.location.UserLocationPlacemark
import ru.yandex.yandexbus.inhouse.service.location.LocationService
import ru.yandex.yandexbus.inhouse.service.location.UserLocation
import ru.yandex.yandexbus.inhouse.utils.map.angleDistance
import rx.subjects.BehaviorSubject

class UserLocationController private constructor(state: UserLocationState) {

    lateinit var mapWrapper: MapWrapper
    lateinit var locationService: LocationService

    internal lateinit var userLocationPlacemark: UserLocationPlacemark

    // True while a camera move that was not started by this controller is in progress
    internal var autoMoveDisabled: Boolean = false
    // Camera moves started by this controller that have not finished yet
    internal var pendingMoves: Int = 0

    /**
     * Seeded with state.heading, so isHeadingEnabled has a value from construction on.
     */
    val headingState: BehaviorSubject<Boolean> = BehaviorSubject.create<Boolean>(state.heading)

    internal val isHeadingEnabled: Boolean
        get() = headingState.value

    /**
     * Starts with heading follow off, the UserLocationState default.
     */
    constructor() : this(UserLocationState())

    fun attach(mapWrapper: MapWrapper, locationService: LocationService) {
        this.mapWrapper = mapWrapper
        this.locationService = locationService
        // The placemark comes from the wrapper here, so handlers that read
        // controller.userLocationPlacemark depend on attach having run.
        this.userLocationPlacemark = mapWrapper.userLocationPlacemark
    }

    fun panToUserLocation() {
        val location = locationService.location
        if (location != null) {
            // At zoom 12 this asks for zoom 15, while at zoom 17 it passes null. Only a zoomed-out
            // camera is zoomed in. Forcing the move bypasses autoMoveDisabled.
            val zoom = if (isZoomedOut()) UserLocationController.ZOOM else null
            moveCamera(Position(target = location.position, zoom = zoom), MapProxy.PAN_ANIMATION, true)
        }
    }

    /**
     * Subscribers see false before the optional camera move, which keeps the current position and
     * only resets the azimuth to 0.
     */
    fun disableHeading(animateCamera: Boolean) {
        headingState.onNext(false)
        if (animateCamera) {
            moveCamera(Position(mapWrapper.cameraPosition, azimuth = 0f), MapProxy.PAN_ANIMATION, false)
        }
    }

    /**
     * A fix without an azimuth is ignored. The move is not forced, so it is dropped while
     * autoMoveDisabled is set.
     */
    fun panToLocationWithHeading(location: UserLocation, animation: Animation) {
        val angle = location.azimuth
        if (angle != null) {
            moveCamera(Position(target = location.position, azimuth = angle), animation, false)
        }
    }

    /**
     * Forced moves pass no callback and leave pendingMoves alone. Other moves increment it before
     * starting and decrement it when they finish, whatever the result, so the count is above zero
     * only while such moves run.
     */
    private fun moveCamera(position: Position, animation: Animation, force: Boolean) {
        if (force) {
            mapWrapper.moveCamera(position, animation, null)
        } else if (!autoMoveDisabled) {
            ++pendingMoves
            mapWrapper.moveCamera(position, animation, object : MapWrapper.MoveCallback {
                override fun onMoveFinished(result: MapWrapper.MoveCallback.Result) {
                    --pendingMoves
                }
            })
        }
    }

    /**
     * Strict comparison, so a camera at exactly 15 is not zoomed out.
     */
    fun isZoomedOut(): Boolean =
        mapWrapper.cameraPosition.zoom < UserLocationController.ZOOM

    data class UserLocationState(val heading: Boolean = false)

    companion object {

        /**
         * Short linear animation used for heading-follow pans on each location update.
         */
        internal val headingAnimation = Animation(Animation.Type.LINEAR, 0.2f)

        private const val ZOOM = 15f

        /**
         * Turns heading follow off without moving the camera.
         */
        internal fun stopFollowing(controller: UserLocationController) {
            controller.disableHeading(animateCamera = false)
        }

        /**
         * Positions must be under 1 m apart and azimuths under 1 apart. Two nulls count as equal,
         * but a fix with an azimuth never matches one without. For example, the same point with
         * azimuths 10 and null gives false.
         */
        internal fun almostSameLocation(l1: UserLocation?, l2: UserLocation?): Boolean =
            if (l1 != null && l2 != null) {
                val sameAzimuths = if (l1.azimuth != null && l2.azimuth != null) {
                    angleDistance(l1.azimuth, l2.azimuth) < 1
                } else {
                    l1.azimuth == null && l2.azimuth == null
                }

                l1.position.distanceInMeters(l2.position) < 1 && sameAzimuths
            } else {
                l1 == null && l2 == null
            }
    }
}

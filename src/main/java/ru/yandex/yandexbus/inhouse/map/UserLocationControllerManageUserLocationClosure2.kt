/*
 * Handles each user location update. A non-null fix lazily creates the arrow and pin placemarks
 * and shows them. It then either animates them from where the pin is drawn now or jumps straight
 * to the fix. Finally it pans the camera if heading follow is on. A null fix hides the placemarks
 * and cancels any running animation. The created pair is stored in userPlacemark.locationObject,
 * so later updates reuse it.
 */
package ru.yandex.yandexbus.inhouse.map

import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.RotationType
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.map.location.UserLocationPlacemark
import ru.yandex.yandexbus.inhouse.map.location.UserLocationPlacemarkPlacemarkLocationAnimatorStartClosure
import ru.yandex.yandexbus.inhouse.service.location.UserLocation
import ru.yandex.yandexbus.inhouse.utils.LocalisationUtils
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconDesc
import rx.functions.Action1
import timber.log.Timber

internal class UserLocationControllerManageUserLocationClosure2(private val controller: UserLocationController) : Action1<UserLocation> {
    override fun call(location: UserLocation?) {
        if (location != null) {
            val userPlacemark = controller.userLocationPlacemark
            // Both markers start at the first fix; the apply block runs only when they are
            // created.
            val placemarkObject = userPlacemark.locationObject ?: UserLocationPlacemark.LocationMapObject(
                userPlacemark.mapObjectLayer.addPlacemark(location.position, PlacemarkExtras(userPlacemark.context)),
                userPlacemark.mapObjectLayer.addPlacemark(location.position, PlacemarkExtras(userPlacemark.context))
            ).apply {
                // The pin icon depends on the interface language
                val pinIcon = if (LocalisationUtils.isRussianLocale(userPlacemark.context)) R.drawable.user_placemark_pin_ru else R.drawable.user_placemark_pin_en
                // The arrow's zIndex of 2 against the pin's 3 keeps the pin drawn above the arrow.
                val arrowDesc = GlideIconDesc(R.drawable.user_placemark_arrow,
                    IconStyle().setZIndex(2f).setFlat(true).setRotationType(RotationType.ROTATE))
                val pinDesc = GlideIconDesc(pinIcon,
                    IconStyle().setZIndex(3f).setFlat(true).setRotationType(RotationType.ROTATE), null, true)
                userPlacemark.iconManager.setIcon(arrow, arrowDesc)
                userPlacemark.iconManager.setIcon(pin, pinDesc)
                userPlacemark.locationObject = this
            }
            placemarkObject.visible = true
            // Uses the stored heading rather than the fix's own azimuth.
            placemarkObject.azimuth = userPlacemark.heading

            // isLocationChanged is a member extension of UserLocationPlacemark, so it needs that
            // receiver through with.
            if (with(userPlacemark) { placemarkObject.isLocationChanged(location) }) {
                val accuracy = location.accuracy
                val point = placemarkObject.pin.point
                val angle = placemarkObject.direction.toFloat()
                // The start state uses the pin's current point and direction with the new
                // accuracy. The animation therefore begins where the marker is drawn, even if an
                // earlier animation was cut short.
                val initialLocation = UserLocation(accuracy, point, angle)
                Timber.d("animating location from %s to %s", initialLocation, location)

                with(userPlacemark.placemarkAnimator) {
                    // Stops any running animation before its start and end values are replaced.
                    cancel()
                    animator.setObjectValues(initialLocation, location)
                    animator.addUpdateListener(UserLocationPlacemarkPlacemarkLocationAnimatorStartClosure(this))
                    animator.start()
                }
            } else {
                Timber.d("instantly changing location to %s", location)
                with(userPlacemark.placemarkAnimator) {
                    // Cancelling first keeps a running animation from overwriting the position set
                    // below.
                    cancel()
                    placemarkObject.point = location.position
                    // A fix without an azimuth keeps the previous direction.
                    location.azimuth?.let {
                        placemarkObject.direction = it.toInt()
                    }
                }
            }

            // Runs after the markers are updated. The pan itself skips fixes without an azimuth.
            if (controller.isHeadingEnabled) {
                controller.panToLocationWithHeading(location, UserLocationController.headingAnimation)
            }
        } else {
            val userPlacemark = controller.userLocationPlacemark
            userPlacemark.locationObject?.visible = false
            userPlacemark.placemarkAnimator.cancel()
        }
    }
}

/*
 * Adapts a ValueAnimator update listener: each frame's animated value is cast to UserLocation and
 * handed to the placemark animator's update listener.
 */
package ru.yandex.yandexbus.inhouse.map.location

import android.animation.ValueAnimator

import ru.yandex.yandexbus.inhouse.service.location.UserLocation

class UserLocationPlacemarkPlacemarkLocationAnimatorStartClosure(private val placemarkAnimator: UserLocationPlacemark.PlacemarkLocationAnimator) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        placemarkAnimator.updateListener.invoke(animation.animatedValue as UserLocation)
    }
}

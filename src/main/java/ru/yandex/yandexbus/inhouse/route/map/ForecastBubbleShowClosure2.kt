/*
 * MapKit callback that, when its task finishes, shows the bubble placemark, hides the spinner
 * placemark and stops its animation.
 */
package ru.yandex.yandexbus.inhouse.route.map

import com.yandex.mapkit.map.Callback

class ForecastBubbleShowClosure2(private val bubble: ForecastBubble) : Callback {

    override fun onTaskFinished() {
        bubble.bubblePlacemark.isVisible = true
        bubble.spinnerPlacemark.isVisible = false
        bubble.spinnerPlacemark.useAnimatedIcon().stop()
    }
}

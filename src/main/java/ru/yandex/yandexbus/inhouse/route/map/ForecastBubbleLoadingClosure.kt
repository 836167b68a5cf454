/*
 * MapKit callback that, when its task finishes, shows the bubble placemark together with the
 * spinner placemark.
 */
package ru.yandex.yandexbus.inhouse.route.map

import com.yandex.mapkit.map.Callback

class ForecastBubbleLoadingClosure(private val bubble: ForecastBubble) : Callback {

    override fun onTaskFinished() {
        bubble.bubblePlacemark.isVisible = true
        bubble.spinnerPlacemark.isVisible = true
    }
}

/*
 * MapKit callback that only makes the button placemark visible when its task finishes.
 */
package ru.yandex.yandexbus.inhouse.route.map

import com.yandex.mapkit.map.Callback

class ForecastBubbleShowClosure3(private val bubble: ForecastBubble) : Callback {

    override fun onTaskFinished() {
        bubble.buttonPlacemark.isVisible = true
    }
}

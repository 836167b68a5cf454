/*
 * Applies style strings to the map's traffic layer and logs an error through Timber when the layer
 * reports that a style was not accepted.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map

import com.yandex.mapkit.traffic.TrafficLayer

import ru.yandex.yandexbus.inhouse.map.MapProxy
import ru.yandex.yandexbus.inhouse.utils.util.Preconditions

import timber.log.Timber

object TrafficLayerStylizer {

    @JvmStatic
    fun setTrafficStyle(mapProxy: MapProxy, trafficStyle: String) {
        // The boolean returned by the layer tells whether the style string was accepted; a
        // rejected style is only logged.
        val result = Preconditions.checkNotNull(mapProxy.wrapper).trafficLayer.setTrafficStyle(trafficStyle)
        if (!result) {
            Timber.e("Unable to set traffic style")
        }
    }

    @JvmStatic
    fun applyRoadEventsStyle(trafficLayer: TrafficLayer) {
        // Turns off visibility of every road event feature at zooms 0 through 15.
        val eventStyle = """
        [
            {
                "featureType": "all",
                "zooms": "0-15",
                "stylers": {
                    "visibility": "off"
                }
            }
        ]
        """
        val result = trafficLayer.setRoadEventsStyle(eventStyle)
        if (!result) {
            Timber.e("Unable to apply road events style")
        }
    }

}

/*
 * Small facade over MapProxy for route details. It publishes a highlight rectangle, sets the
 * mass-transit controller's type and line filters, and moves the camera with the default
 * animation.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details

import ru.yandex.yandexbus.inhouse.map.MapProxy
import ru.yandex.yandexbus.inhouse.map.MapWrapper
import ru.yandex.yandexbus.inhouse.map.Position
import ru.yandex.yandexbus.inhouse.view.RelativeRect

class MapProxyWrapper(val mapProxy: MapProxy) {

    /**
     * A null rect is passed on to publishRect unchanged.
     */
    fun highlightRect(rect: RelativeRect?) {
        mapProxy.publishRect(rect)
    }

    fun setTransportTypes(types: Collection<String>) = mapProxy.massTransitController.typeFilter.setValue(types)

    fun setLines(lineIds: Collection<String>) = mapProxy.massTransitController.lineFilter.setValue(lineIds)

    fun moveCamera(position: Position, callback: MapWrapper.MoveCallback) = mapProxy.moveCamera(position, MapProxy.animationDefault, callback)
}

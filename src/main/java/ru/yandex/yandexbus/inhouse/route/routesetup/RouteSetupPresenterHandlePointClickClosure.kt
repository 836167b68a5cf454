/*
 * Stores a picked address. When the address comes from GPS and shouldReset is set, resetProperty
 * is reset first; the address is then always written to targetProperty.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.route.RouteAddress

import rx.functions.Action1

internal class RouteSetupPresenterHandlePointClickClosure(
        private val shouldReset: Boolean,
        private val resetProperty: RouteWaypointProperty,
        private val targetProperty: RouteWaypointProperty) : Action1<RouteAddress> {

    override fun call(address: RouteAddress) {
        if (address.gps && shouldReset) resetProperty.reset()
        targetProperty.setAddress(address)
    }
}

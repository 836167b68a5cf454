/*
 * Success callback for change: assigning the value runs the setValue override, which also clears
 * the pending subscription.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.route.RouteAddress
import rx.functions.Action1

internal class RouteWaypointPropertyChangeClosure(private val property: RouteWaypointProperty) : Action1<RouteAddress> {
    override fun call(address: RouteAddress) {
        property.value = address
    }
}

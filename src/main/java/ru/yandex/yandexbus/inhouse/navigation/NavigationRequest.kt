/*
 * A closed set of requests telling the root navigator what to show when the app is entered from
 * outside. The three kinds are: open the menu, resume a route from a running guidance alarm, or
 * open the screens named by a deep link. The open-menu request is a single shared instance. The
 * alarm request is built only from a working alarm's route. A deeplink request carries a list of
 * screen records, and an empty list means no particular screen.
 */
package ru.yandex.yandexbus.inhouse.navigation

import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupArgs
import ru.yandex.yandexbus.inhouse.service.alarm.GuidanceAlarmController
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.ExtendedRouteModel
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteDetailsArgs
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics

sealed class NavigationRequest {

    /**
     * The private constructor allows only the instance below, so all requests of this kind are the
     * same object.
     */
    class OpenMenuNavigationRequest private constructor() : NavigationRequest() {
        companion object {
            val instance = OpenMenuNavigationRequest()
        }
    }

    class AlarmNavigationRequest(
            val routeSetupArgs: RouteSetupArgs,
            val routeDetailsArgs: RouteDetailsArgs,
            val autoStart: Boolean
    ) : NavigationRequest() {
        companion object {
            @JvmStatic
            @JvmOverloads
            fun fromAlarm(alarmController: GuidanceAlarmController, fromOnboarding: Boolean = false): AlarmNavigationRequest? {
                // An alarm that is not working yields null, so callers can skip alarm handling.
                if (!alarmController.isWorking) {
                    return null
                }
                // A working alarm is assumed to have a route. If it has none, the !! throws to the
                // caller.
                val route: ExtendedRouteModel = alarmController.route!!
                val model: RouteModel = route.routeModel
                val from: RoutePoint = model.departure
                val to: RoutePoint = model.destination
                // Route setup is prefilled with the departure and destination of the alarm's
                // route.
                val routeSetupArgs = RouteSetupArgs(from, to, GenaAppAnalytics.RouteStartRoutingSource.ROUTING, false)
                // The details screen is built with the current time as its limitation.
                val routeDetailsArgs = RouteDetailsArgs.ofRoute(model, TimeLimitation.now())
                // fromOnboarding becomes autoStart. @JvmOverloads also gives Java callers a
                // one-argument form where it defaults to false.
                return AlarmNavigationRequest(routeSetupArgs, routeDetailsArgs, fromOnboarding)
            }
        }
    }

    /**
     * The primary constructor is private, and the public constructors allow only zero records or
     * one record. As a data class, its hashCode is built from screenRecords, matching the equals
     * below.
     */
    internal data class DeeplinkNavigationRequest private constructor(val screenRecords: List<RootNavigator.ScreenRecord>) : NavigationRequest() {

        constructor() : this(emptyList())

        constructor(screenRecord: RootNavigator.ScreenRecord) : this(listOf(screenRecord))

        // Equal only to an instance of exactly the same class
        override fun equals(other: Any?): Boolean {
            // For example, two requests built with no arguments are equal, while an empty request
            // differs from one holding a settings record.
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as DeeplinkNavigationRequest
            return screenRecords == other.screenRecords
        }
    }
}

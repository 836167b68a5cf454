/*
 * Decides whether to show the bridges hint. It returns true only when the city has bridges, the
 * hint has not been shown yet, and the city id equals 19.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.model.CityLocationInfo

import rx.functions.Func1

internal object RouteSetupPresenterBridgesHintVisibilityClosure : Func1<Pair<CityLocationInfo, Boolean>, Boolean> {

    override fun call(pair: Pair<CityLocationInfo, Boolean>): Boolean {
        val (cityLocationInfo, hintShown) = pair
        return cityLocationInfo.bridges && !hintShown && cityLocationInfo.id == 19
    }
}

/*
 * Reads whether the bridges hint is visible; the cast throws unless the list state is Suggests.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupContract.ListState
import rx.functions.Func1

internal object RouteSetupPresenterStartVisibleMetricsClosure2 : Func1<Any, Boolean> {

    override fun call(listState: Any): Boolean {
        return (listState as ListState.Suggests).bridgesHintVisible
    }
}

/*
 * Maps a collapse-routes click to null, dropping the click payload.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import rx.functions.Func1

object RouteSetupViewCollapseRoutesClicksClosure : Func1<Any, Any> {
    override fun call(it: Any?) = null
}

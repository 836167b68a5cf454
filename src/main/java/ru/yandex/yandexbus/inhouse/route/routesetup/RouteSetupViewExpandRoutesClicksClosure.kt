/*
 * Maps an expand-routes click to null, dropping the click payload.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import rx.functions.Func1

object RouteSetupViewExpandRoutesClicksClosure : Func1<Any, Any> {
    override fun call(it: Any?) = null
}

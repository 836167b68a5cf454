package ru.yandex.yandexbus.inhouse.route.routesetup

import rx.Observable
import rx.functions.Func1

object RouteSetupViewOnRouteDeleteClosure : Func1<Any, Any> {

    /**
     * Maps every delete event to the same result, Observable.empty().
     */
    override fun call(it: Any?) = Observable.empty<Any>()
}

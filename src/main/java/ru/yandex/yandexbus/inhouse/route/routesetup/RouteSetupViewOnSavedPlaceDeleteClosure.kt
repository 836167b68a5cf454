package ru.yandex.yandexbus.inhouse.route.routesetup

import rx.Observable
import rx.functions.Func1

internal object RouteSetupViewOnSavedPlaceDeleteClosure : Func1<Any, Any> {
    /**
     * Every saved place delete maps to the same Observable.empty() result.
     */
    override fun call(t: Any?) = Observable.empty<Any>()
}

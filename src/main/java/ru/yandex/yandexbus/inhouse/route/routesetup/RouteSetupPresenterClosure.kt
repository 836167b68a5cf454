/*
 * Maps the expanded flag to a number: Integer.MAX_VALUE when expanded, otherwise 7.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import rx.functions.Func1

internal object RouteSetupPresenterClosure : Func1<Boolean, Int> {

    override fun call(isExpanded: Boolean): Int {
        return if (isExpanded) Integer.MAX_VALUE else 7
    }
}

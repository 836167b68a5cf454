/*
 * Casts its input to a nullable Item list. Null passes through, and the element types are not
 * checked.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import ru.yandex.yandexbus.inhouse.view.adapter.Item

import rx.functions.Func1

internal object RouteSetupPresenterForecastUpdaterCallClosure : Func1<Any?, List<Item>?> {

    override fun call(any: Any?): List<Item>? = any as List<Item>?
}

/*
 * Ignores its input and returns the events observable given at construction every time.
 */
package ru.yandex.yandexbus.inhouse.organization.card

import rx.Observable
import rx.functions.Func1

internal class OrganizationCardPresenterRoutesEventsClosure(private val events: Observable<*>) : Func1<Any?, Observable<*>> {
    override fun call(t: Any?) = events
}

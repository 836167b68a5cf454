/*
 * Ignores its input and always returns RoutesViewState.Error, whatever value reaches it.
 */
package ru.yandex.yandexbus.inhouse.organization.card

import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardContract.RoutesViewState
import rx.functions.Func1

internal object OrganizationCardPresenterRoutesEventsRoutesClosure3 : Func1<Any?, RoutesViewState> {
    override fun call(t: Any?) = RoutesViewState.Error
}

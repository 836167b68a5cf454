/*
 * Wraps RouteVariants in an OpenAllRoutes action, as a singleton RxJava Func1 that keeps no state
 * between calls.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view

import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardContract
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteVariants
import rx.functions.Func1

internal object OrganizationCardViewActionsObservablesClosure3 :
        Func1<RouteVariants, OrganizationCardContract.Action.OpenAllRoutes> {
    override fun call(variants: RouteVariants): OrganizationCardContract.Action.OpenAllRoutes {
        return OrganizationCardContract.Action.OpenAllRoutes(variants)
    }
}

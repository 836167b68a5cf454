/*
 * Turns a loaded RouteVariants value into a routes Data state, with the first non-bike route as
 * the selected one.
 */
package ru.yandex.yandexbus.inhouse.organization.card

import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardContract.RoutesViewState
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteVariants
import rx.functions.Func1

internal object OrganizationCardPresenterRoutesEventsRoutesClosure : Func1<Any?, RoutesViewState> {
    override fun call(t: Any?): RoutesViewState {
        // The input must be RouteVariants, otherwise the cast throws.
        val variants = t as RouteVariants

        // first() throws if there are no non-bike routes.
        return RoutesViewState.Data(variants,
                variants.nonBikeRoutes.first())
    }
}

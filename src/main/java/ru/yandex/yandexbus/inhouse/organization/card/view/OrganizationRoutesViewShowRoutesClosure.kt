/*
 * Click listener that emits its fixed route variants through the routes view's allRoutesSubject on
 * every click.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view

import android.view.View
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteVariants

internal class OrganizationRoutesViewShowRoutesClosure(
        private val routesView: OrganizationRoutesView,
        private val variants: RouteVariants
): View.OnClickListener {
    override fun onClick(v: View) {
        routesView.allRoutesSubject.onNext(variants)
    }
}

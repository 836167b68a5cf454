/*
 * Discards whatever value arrives, null included, and yields the single RefreshRoutes action for
 * any trigger stream.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view

import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardContract
import rx.functions.Func1

internal object OrganizationCardViewActionsObservablesClosure4 :
        Func1<Any, OrganizationCardContract.Action.RefreshRoutes> {

    override fun call(t: Any?): OrganizationCardContract.Action.RefreshRoutes {
        return OrganizationCardContract.Action.RefreshRoutes
    }
}

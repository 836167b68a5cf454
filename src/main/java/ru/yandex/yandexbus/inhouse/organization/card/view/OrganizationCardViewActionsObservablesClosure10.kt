/*
 * Wraps a clicked OrganizationBadge in a BadgeClick action, as a stateless singleton RxJava Func1
 * usable in map over a stream of badges.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view

import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardContract
import rx.functions.Func1

internal object OrganizationCardViewActionsObservablesClosure10 :
        Func1<OrganizationBadge, OrganizationCardContract.Action.BadgeClick> {
    override fun call(t: OrganizationBadge): OrganizationCardContract.Action.BadgeClick {
        return OrganizationCardContract.Action.BadgeClick(t)
    }
}

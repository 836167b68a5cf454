/*
 * Wraps an OrganizationBadge in an OpenBadgeDetails action, the details counterpart of the plain
 * badge click, as a singleton RxJava Func1.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view

import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardContract
import rx.functions.Func1

internal object OrganizationCardViewActionsObservablesClosure11 :
        Func1<OrganizationBadge, OrganizationCardContract.Action.OpenBadgeDetails> {

    override fun call(t: OrganizationBadge): OrganizationCardContract.Action.OpenBadgeDetails {
        return OrganizationCardContract.Action.OpenBadgeDetails(t)
    }
}

/*
 * Discards whatever value arrives, null included, and yields the single RefreshCard action,
 * turning any trigger into a card refresh request.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view

import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardContract
import rx.functions.Func1

internal object OrganizationCardViewActionsObservablesClosure5 :
        Func1<Any, OrganizationCardContract.Action.RefreshCard> {

    override fun call(t: Any?): OrganizationCardContract.Action.RefreshCard {
        return OrganizationCardContract.Action.RefreshCard
    }
}

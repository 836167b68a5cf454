/*
 * Ignores its input, null included, and returns the single FollowInMap action, so any click stream
 * can be mapped to it.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view

import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardContract
import rx.functions.Func1

internal object OrganizationCardViewActionsObservablesClosure2 :
        Func1<Any, OrganizationCardContract.Action.FollowInMap> {

    override fun call(t: Any?): OrganizationCardContract.Action.FollowInMap {
        return OrganizationCardContract.Action.FollowInMap
    }
}

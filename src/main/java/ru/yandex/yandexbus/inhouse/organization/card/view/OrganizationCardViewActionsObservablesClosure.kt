/*
 * Turns the OrganizationInfo from a promo click into an OpenPromo action that wraps it, as a
 * singleton RxJava function object ready for map.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view

import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardContract
import ru.yandex.yandexbus.inhouse.organization.card.model.OrganizationInfo
import rx.functions.Func1

internal object OrganizationCardViewActionsObservablesClosure :
        Func1<OrganizationInfo, OrganizationCardContract.Action.OpenPromo> {

    override fun call(info: OrganizationInfo): OrganizationCardContract.Action.OpenPromo {
        return OrganizationCardContract.Action.OpenPromo(info)
    }
}

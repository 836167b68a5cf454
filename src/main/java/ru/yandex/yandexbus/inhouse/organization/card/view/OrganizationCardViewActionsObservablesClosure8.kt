/*
 * Turns a clicked contact item into an action: a phone becomes Call and a link becomes OpenWeb,
 * and both are tagged with the INFO_BLOCK source.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view

import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardContract
import ru.yandex.yandexbus.inhouse.organization.card.view.items.OrganizationCardContactItem
import rx.functions.Func1

internal object OrganizationCardViewActionsObservablesClosure8 :
        Func1<OrganizationCardContactItem, OrganizationCardContract.Action> {

    override fun call(t: OrganizationCardContactItem): OrganizationCardContract.Action {
        // The when has no else branch, so a new contact item subtype will not compile until it
        // gets a branch here.
        val action: OrganizationCardContract.Action = when (t) {
            is OrganizationCardContactItem.Phone -> {
                OrganizationCardContract.Action.Call(t.phone, OrganizationCardContract.Action.Source.INFO_BLOCK)
            }

            is OrganizationCardContactItem.Link -> {
                OrganizationCardContract.Action.OpenWeb(t.link, OrganizationCardContract.Action.Source.INFO_BLOCK)
            }
        }

        return action
    }
}

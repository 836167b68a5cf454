/*
 * Wraps an address string in a CopyAddress action, passing the string through unchanged, as a
 * singleton RxJava Func1.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view

import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardContract
import rx.functions.Func1

internal object OrganizationCardViewActionsObservablesClosure7 :
        Func1<String, OrganizationCardContract.Action.CopyAddress> {

    override fun call(address: String): OrganizationCardContract.Action.CopyAddress {
        return OrganizationCardContract.Action.CopyAddress(address)
    }
}

/*
 * Wraps a data provider URI string in an OpenDataProviderUri action, as a singleton RxJava Func1
 * with no state.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view

import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardContract
import rx.functions.Func1

internal object OrganizationCardViewActionsObservablesClosure9 :
        Func1<String, OrganizationCardContract.Action.OpenDataProviderUri> {

    override fun call(uri: String): OrganizationCardContract.Action.OpenDataProviderUri {
        return OrganizationCardContract.Action.OpenDataProviderUri(uri)
    }
}

/*
 * Narrows an OrganizationViewState to its Data case and returns null for Loading, Error or any
 * other state.
 */
package ru.yandex.yandexbus.inhouse.organization.card

import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardContract.OrganizationViewState

internal object OrganizationCardPresenterOnCreateClosure4 : (OrganizationViewState) -> OrganizationViewState.Data? {
    override fun invoke(it: OrganizationViewState): OrganizationViewState.Data? {
        return it as? OrganizationViewState.Data
    }
}

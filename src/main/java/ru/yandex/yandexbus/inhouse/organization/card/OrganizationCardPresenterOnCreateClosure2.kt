/*
 * Builds the organization card's view-state stream and ignores its own input. It pairs the loaded
 * organization data with the presenter's route states and emits a Data state for each pair. The
 * stream starts with a Loading state that carries the card name. On any error it logs the error
 * and ends with an Error state.
 */
package ru.yandex.yandexbus.inhouse.organization.card

import ru.yandex.yandexbus.inhouse.extensions.combineLatest
import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardContract.OrganizationViewState
import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardContract.RoutesViewState
import ru.yandex.yandexbus.inhouse.organization.card.model.OrganizationCardData
import rx.Observable
import rx.functions.Func1
import timber.log.Timber

internal class OrganizationCardPresenterOnCreateClosure2(private val presenter: OrganizationCardPresenter,
                                     private val organizationDataLoader: Observable<*>)
: Func1<Any?, Observable<OrganizationViewState>> {
    override fun call(t: Any?): Observable<OrganizationViewState> {
        return organizationDataLoader
                .combineLatest(presenter.routeStates.distinctUntilChanged())
                .map<OrganizationViewState> { pair ->
                    val (data, routes) = pair
                    // These casts are unchecked. A value of the wrong type throws inside map, and
                    // that error flows to onErrorReturn like a load failure.
                    OrganizationViewState.Data(data as OrganizationCardData,
                            routes as RoutesViewState)
                }
                .startWith(OrganizationViewState.Loading(presenter.organizationCard.name ?: ""))
                .doOnError { e -> Timber.i(e, "Error while fetching geo object info") }
                .onErrorReturn { OrganizationViewState.Error(presenter.organizationCard.name.orEmpty()) }
    }
}

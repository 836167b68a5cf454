/*
 * Builds the list adapter for an organization card out of item delegates and republishes the click
 * streams of the interactive delegates as public observables. Delegates that emit events are kept
 * in fields, so the instances registered in init are the same ones whose streams are exposed. The
 * loading, empty and space delegates carry no events and are created inline. Field initializers
 * and the init block run top to bottom, so every stream field reads a delegate that is already
 * built.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view

import android.content.Context
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceDelegate
import ru.yandex.yandexbus.inhouse.common.cards.delegate.EmptyDelegate
import ru.yandex.yandexbus.inhouse.extensions.view.layoutInflater
import ru.yandex.yandexbus.inhouse.organization.card.model.OrganizationInfo
import ru.yandex.yandexbus.inhouse.organization.card.view.items.OrganisationCardErrorDelegate
import ru.yandex.yandexbus.inhouse.organization.card.view.items.OrganisationCardLoadingDelegate
import ru.yandex.yandexbus.inhouse.organization.card.view.items.OrganizationCardAddressDelegate
import ru.yandex.yandexbus.inhouse.organization.card.view.items.OrganizationCardBadgeDescriptionDelegate
import ru.yandex.yandexbus.inhouse.organization.card.view.items.OrganizationCardContactDelegate
import ru.yandex.yandexbus.inhouse.organization.card.view.items.OrganizationCardContactItem
import ru.yandex.yandexbus.inhouse.organization.card.view.items.OrganizationCardDataProvidersDelegate
import ru.yandex.yandexbus.inhouse.organization.card.view.items.OrganizationCardSummaryDelegate
import ru.yandex.yandexbus.inhouse.service.taxi.Ride
import ru.yandex.yandexbus.inhouse.taxi.ui.NewDesignTaxiDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter
import rx.Observable

class OrganizationCardAdapter(context: Context) : CommonItemDelegationAdapter() {

    private val summaryDelegate = OrganizationCardSummaryDelegate()
    private val errorDelegate = OrganisationCardErrorDelegate()
    /**
     * The taxi delegate is given the layout to inflate, so rides render with the card's own taxi
     * layout.
     */
    private val taxiDelegate = NewDesignTaxiDelegate(R.layout.organization_card_taxi_layout)
    private val addressDelegate = OrganizationCardAddressDelegate()
    private val contactDelegate = OrganizationCardContactDelegate()
    private val dataProvidersDelegate = OrganizationCardDataProvidersDelegate()
    private val badgeDescriptionDelegate = OrganizationCardBadgeDescriptionDelegate()

    val summaryInfoClicks: Observable<OrganizationInfo> = summaryDelegate.promoClicks
    val summaryUnitClicks: Observable<Unit> = summaryDelegate.followInYMapsClicks
    val errorRetryClicks: Observable<Unit> = errorDelegate.refreshClicks
    /**
     * Only the ride is passed on; map drops the rest of the taxi click item.
     */
    val taxiRideClicks: Observable<Ride> = taxiDelegate.clicks().map { it.ride }
    val addressCopyClicks: Observable<String> = addressDelegate.copyClicks
    val contactItemClicks: Observable<OrganizationCardContactItem> = contactDelegate.clicks()
    val dataProviderUriClicks: Observable<String> = dataProvidersDelegate.providerClicks
    val badgeClicks: Observable<OrganizationBadge> = badgeDescriptionDelegate.clicks
    val badgeDetailsClicks: Observable<OrganizationBadge> = badgeDescriptionDelegate.detailsClicks

    init {
        // Registering a new instance here instead of the field would render items whose clicks
        // reach none of the exposed streams.
        delegatesManager.apply {
            addDelegate(summaryDelegate)
            addDelegate(OrganisationCardLoadingDelegate())
            addDelegate(errorDelegate)
            // The constructor's context is used only here and by the space delegate below; it is
            // not stored.
            addDelegate(EmptyDelegate(context.layoutInflater))

            addDelegate(taxiDelegate)
            addDelegate(addressDelegate)
            addDelegate(contactDelegate)
            addDelegate(dataProvidersDelegate)

            addDelegate(badgeDescriptionDelegate)
            addDelegate(SpaceDelegate(context))
        }
    }
}

/*
 * Builds the route setup list adapter. It creates one delegate per kind of row, registers them
 * with the inherited delegatesManager in init, and republishes the click streams of the
 * interactive delegates as public observables. The exposed streams come from the same delegate
 * instances that are registered, so a tap on a row drawn by this adapter reaches the matching
 * stream. All streams but one pass through a filter that reads clicksEnabled for each event, so
 * callers can mute clicks by changing that flag without resubscribing. Plain text, headers, hints
 * and spacers are drawn by delegates created inline in init, and those expose no clicks.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import android.content.Context

import ru.yandex.yandexbus.inhouse.common.adapter.CollapseItem
import ru.yandex.yandexbus.inhouse.common.adapter.ShowAllItem
import ru.yandex.yandexbus.inhouse.common.adapter.header.SectionHeaderAdapterDelegate
import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceDelegate
import ru.yandex.yandexbus.inhouse.common.cards.delegate.PlainTextDelegate
import ru.yandex.yandexbus.inhouse.common.cards.item.PlainTextItem
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.adapter.delegate.CollapseAdapterDelegate
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.adapter.delegate.ExpandAdapterDelegate
import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.BikeVariantDelegate
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.BikeVariantItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.ExperimentalTaxiVariantDelegate
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.ExperimentalTaxiVariantItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.FilteredHeaderDelegate
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.FilteredHeaderItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.MassTransitRouteDelegate
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.MasstransitRouteItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.PedestrianVariantDelegate
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.PedestrianVariantItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.RouteIsFarReminderItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.TaxiVariantDelegate
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.TaxiVariantItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.UpdateHintDelegate
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.UpdateHintItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.AddressHistoryItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.AddressItemDelegate
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.BridgingItemDelegate
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.FavoriteRouteItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.FavoriteRouteItemDelegate
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.SavedPlaceItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.SavedPlaceItemDelegate
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter

import rx.Observable

class RouteSetupAdapter(
        context: Context,
        arrivalViewAppearanceProvider: ArrivalViewAppearanceProvider
) : CommonItemDelegationAdapter() {

    /**
     * Delegates are kept as fields so that the instance whose click streams are exposed below is
     * the same one registered in init.
     */
    private val savedPlaceDelegate = SavedPlaceItemDelegate(context, true)
    private val favoriteRouteDelegate = FavoriteRouteItemDelegate(context)
    private val addressItemDelegate = AddressItemDelegate(context)
    private val expandDelegate = ExpandAdapterDelegate(context)
    private val collapseDelegate = CollapseAdapterDelegate(context)
    private val bridgingDelegate = BridgingItemDelegate(context)
    private val massTransitRouteDelegate = MassTransitRouteDelegate(context, arrivalViewAppearanceProvider)
    private val taxiVariantDelegate = TaxiVariantDelegate(context)
    private val experimentalTaxiDelegate = ExperimentalTaxiVariantDelegate(context)
    private val pedestrianVariantDelegate = PedestrianVariantDelegate(context)
    private val bikeVariantDelegate = BikeVariantDelegate(context)

    /**
     * Gate for every filtered stream below. Each filter lambda reads this flag per event rather
     * than once at subscription, so a change applies from the next tap. The false set here is
     * overwritten with true in init, so a newly built adapter has clicks enabled.
     */
    var clicksEnabled: Boolean = false

    /**
     * The three saved-place streams come from one delegate. Setting clicksEnabled to false mutes
     * the add, select and remove taps together.
     */
    val savedPlaceTypeClicks: Observable<Place.Type> = savedPlaceDelegate.addClicks
        .filter { clicksEnabled }

    val savedPlaceClicks: Observable<SavedPlaceItem> = savedPlaceDelegate.clicks
        .filter { clicksEnabled }

    val savedPlaceRemoveClicks: Observable<SavedPlaceItem> = savedPlaceDelegate.removeClicks
        .filter { clicksEnabled }

    /**
     * All three favorite-route streams emit the tapped row's FavoriteRouteItem. A subscriber can
     * tell route, rename and delete taps apart only by which stream it listens to.
     */
    val routeClicks: Observable<FavoriteRouteItem> = favoriteRouteDelegate.routeClicks
        .filter { clicksEnabled }

    val routeRenameClicks: Observable<FavoriteRouteItem> = favoriteRouteDelegate.renameClicks
        .filter { clicksEnabled }

    val routeDeleteClicks: Observable<FavoriteRouteItem> = favoriteRouteDelegate.deleteClicks
        .filter { clicksEnabled }

    val expandClicks: Observable<ShowAllItem> = expandDelegate.clicks()
        .filter { clicksEnabled }

    val collapseClicks: Observable<CollapseItem> = collapseDelegate.clicks()
        .filter { clicksEnabled }

    /**
     * Both bridging streams emit Void and carry no item, so a subscriber learns only which button
     * was pressed. Close maps to the delegate's secondary action and the action button to its
     * primary one.
     */
    val closeButtonClicks: Observable<Void> = bridgingDelegate.secondaryClicks
        .filter { clicksEnabled }

    val actionButtonClicks: Observable<Void> = bridgingDelegate.primaryClicks
        .filter { clicksEnabled }

    val addressHistoryClicks: Observable<AddressHistoryItem> = addressItemDelegate.clicks()
        .filter { clicksEnabled }

    val taxiVariantClicks: Observable<TaxiVariantItem> = taxiVariantDelegate.clicks()
        .filter { clicksEnabled }

    /**
     * The experimental taxi delegate feeds two streams: taps on the item itself, which are gated
     * here, and request taps, exposed next.
     */
    val experimentalTaxiVariantClicks: Observable<ExperimentalTaxiVariantItem> = experimentalTaxiDelegate.clicks()
        .filter { clicksEnabled }

    /**
     * This is the only stream here without the clicksEnabled filter, so request taps still emit
     * while clicks are disabled.
     */
    val taxiRouteModelClicks: Observable<TaxiRouteModel> = experimentalTaxiDelegate.requestClicks

    val massTransitRouteClicks: Observable<MasstransitRouteItem> = massTransitRouteDelegate.clicks()
        .filter { clicksEnabled }

    val pedestrianVariantClicks: Observable<PedestrianVariantItem> = pedestrianVariantDelegate.clicks()
        .filter { clicksEnabled }

    val bikeVariantClicks: Observable<BikeVariantItem> = bikeVariantDelegate.clicks()
        .filter { clicksEnabled }

    /**
     * Runs after all the property initializers above, so the filtered streams already exist when
     * the flag turns true. Because each filter reads the flag lazily, that ordering does not
     * change what the filters see.
     */
    init {
        clicksEnabled = true
        // Every field-held delegate is registered here, so its exposed streams can fire for rows
        // in this list. Delegates without exposed streams are built inline and get no field.
        delegatesManager.addDelegate(massTransitRouteDelegate).addDelegate(taxiVariantDelegate)
                .addDelegate(experimentalTaxiDelegate)
                .addDelegate(pedestrianVariantDelegate)
                .addDelegate(bikeVariantDelegate)
                .addDelegate(PlainTextDelegate(context, PlainTextItem::class.java))
                .addDelegate(FilteredHeaderDelegate(context, FilteredHeaderItem::class.java))
                .addDelegate(UpdateHintDelegate(context, UpdateHintItem::class.java))
                .addDelegate(RouteIsFarReminderItemAdapterDelegate(context))
                .addDelegate(SpaceDelegate(context))
                .addDelegate(SectionHeaderAdapterDelegate(context))
                .addDelegate(savedPlaceDelegate)
                .addDelegate(bridgingDelegate)
                .addDelegate(favoriteRouteDelegate)
                .addDelegate(addressItemDelegate)
                .addDelegate(expandDelegate)
                .addDelegate(collapseDelegate)
    }

}

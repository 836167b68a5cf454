/*
 * Drives the stop card: it turns each StopCardEvent into the RecyclerView item list, exposes the
 * adapter delegates' clicks as Observables for the presenter, and keeps the stop placemark on the
 * map layer in step with the card. showStop records the shown stop in currentStopModel, and
 * clearContent later uses that field to undo the placemark, so showStop first calls clearContent.
 * A watchdog listens to rows attaching and detaching and pushes a promo item into a subject once
 * it has stayed on screen for one second. setAppPackages and setVehicleType act on the current
 * list and root view after items are rendered.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import butterknife.BindView
import java.util.concurrent.TimeUnit
import ru.yandex.maps.uikit.slidingpanel.Anchor
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.ads.common.AdItem
import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceItem
import ru.yandex.yandexbus.inhouse.common.cards.AbsBaseCardView
import ru.yandex.yandexbus.inhouse.common.layer.addItem
import ru.yandex.yandexbus.inhouse.common.layer.clearSelection
import ru.yandex.yandexbus.inhouse.common.layer.setSelection
import ru.yandex.yandexbus.inhouse.common.layer.removeItem
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.ResourceExtractor
import ru.yandex.yandexbus.inhouse.map.buttons.MapControlsLocator
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.service.taxi.Ride
import ru.yandex.yandexbus.inhouse.stop.StopModel
import ru.yandex.yandexbus.inhouse.stop.card.delegate.ButtonFollowInYMapsItem
import ru.yandex.yandexbus.inhouse.stop.card.delegate.PromoAdItem
import ru.yandex.yandexbus.inhouse.stop.card.items.AppItem
import ru.yandex.yandexbus.inhouse.stop.card.items.BookmarkHintItem
import ru.yandex.yandexbus.inhouse.stop.card.items.FeedbackItem
import ru.yandex.yandexbus.inhouse.stop.card.items.ProgessItem
import ru.yandex.yandexbus.inhouse.stop.card.items.SummaryItem
import ru.yandex.yandexbus.inhouse.stop.card.items.TransportItem
import ru.yandex.yandexbus.inhouse.stop.card.taxi.RideSuggest
import ru.yandex.yandexbus.inhouse.stop.layer.ExtendedStopModel
import ru.yandex.yandexbus.inhouse.stop.layer.StopLayer
import ru.yandex.yandexbus.inhouse.stop.layer.StopLayers
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider
import ru.yandex.yandexbus.inhouse.view.InsetDividerDecoration
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter
import ru.yandex.yandexbus.inhouse.view.adapter.Item
import ru.yandex.yandexbus.inhouse.view.messagebar.MessageBar
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject

class StopCardView(
    view: View,
    private val stopLayers: StopLayers,
    arrivalViewAppearanceProvider: ArrivalViewAppearanceProvider,
    mapControlsLocator: MapControlsLocator
) : AbsBaseCardView<StopCardAdapter>(view, mapControlsLocator), StopCardContract.View {

    @BindView(R.id.root)
    lateinit var root: ViewGroup

    /**
     * Built once at construction from the stop_card_offset dimension, so getFullAnchor returns the
     * same instance on every call.
     */
    private val fullAnchor: Anchor = createDoubleAnchor(R.dimen.stop_card_offset)
    override fun getFullAnchor() = fullAnchor

    private val context: Context = view.context

    private val itemsCreator = StopCardItemsCreator()

    /**
     * Set by showStop and cleared by clearContent; null means the card has no placemark or
     * selection to undo.
     */
    private var currentStopModel: ExtendedStopModel? = null

    /**
     * Fed only by PromoAppearanceWatchdog and handed out through promoAppearances as a plain
     * Observable, so subscribers cannot push items into it.
     */
    private val _promoAppearanceOnScreen: PublishSubject<PromoAdItem> = PublishSubject.create<PromoAdItem>()
    private val promoAppearances: Observable<PromoAdItem> = _promoAppearanceOnScreen

    init {
        // The adapter is created first because both divider predicates below look up item classes
        // through it.
        val adapter = StopCardAdapter(context, arrivalViewAppearanceProvider)
        setAdapter(adapter)

        // The predicate draws this inset divider only for rows whose item is a SummaryItem.
        val summaryDecorator =
            InsetDividerDecoration.Builder.create(context)
                .apply { filter = InsetDividerDecoration.createClassPredicate(adapter, SummaryItem::class.java) }
                .build()
        slidingPanel.addItemDecoration(summaryDecorator)

        // This predicate is built from TransportItem and the adapter, so the inset divider depends
        // on which neighbouring rows hold transport items.
        val routeInsets =
            InsetDividerDecoration.Builder.create(context)
                .apply { filter = InsetDividerDecoration.createAdjacentClassPredicate(adapter, TransportItem::class.java) }
                .build()
        slidingPanel.addItemDecoration(routeInsets)

        // The watchdog shares the adapter with the list so it can map an attached view back to its
        // item.
        slidingPanel.addOnChildAttachStateChangeListener(PromoAppearanceWatchdog(slidingPanel, adapter, _promoAppearanceOnScreen))

        (slidingPanel.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    override fun observeBookmarkHints(): Observable<BookmarkHintItem> {
        return adapter.bookmarkHintDelegate.clicks() as Observable<BookmarkHintItem>
    }

    override fun observeTransportClicks(): Observable<TransportItem> {
        return with(adapter) {
            // Clicks from urban, underground and railway rows arrive on one stream, so a
            // subscriber sees only the TransportItem and not which delegate sent it.
            Observable.merge(
                urbanDelegate.clicks(),
                undergroundDelegate.clicks(),
                railwayDelegate.clicks()
            )
        }
    }

    override fun observeTransportActions(): Observable<TransportItem> {
        return adapter.urbanDelegate.bookmarkClicks
    }

    override fun observeRideClicks(): Observable<Ride> {
        return with(adapter) {
            // Each of the three taxi delegates emits its own item type, so each is mapped to the
            // Ride it carries before merging.
            Observable.merge(
                taxiDelegate.clicks().map { it.ride },
                newDesignTaxiDelegate.clicks().map { it.ride },
                experimentTaxiSuggestsDelegate.clicks().map { it.ride }
            )
        }
    }

    override fun observeRideSuggestClicks(): Observable<RideSuggest> {
        return adapter.experimentTaxiSuggestsDelegate.rideSuggestClicks
    }

    override fun observeFeedbackClicks(): Observable<FeedbackItem> {
        return adapter.feedbackDelegate.clicks()
    }

    override fun observeAppClicks(): Observable<AppItem> {
        return adapter.openAppDelegate.clicks()
    }

    override fun observeItemPositions(): Observable<Int> {
        return adapter.experimentTaxiSuggestsDelegate.firstVisibleItemChanges
    }

    override fun observePromoAdLinks(): Observable<Pair<PromoAdItem, Uri>> {
        return adapter.promoAdDelegate.openClicks
    }

    override fun observePromoAdClicks(): Observable<PromoAdItem> {
        return adapter.promoAdDelegate.closeClicks
    }

    override fun observeRefreshes(): Observable<Unit> {
        // The follow button and the summary's follow link both lead to a refresh, and mapping to
        // Unit drops which one was pressed.
        return Observable.merge(
            adapter.buttonFollowInYMapsDelegate.clicks().map { Unit },
            adapter.summaryDelegate.followInYmapsClicks.map { Unit }
        )
    }

    /**
     * Emits a promo item one second after its row attaches, as timed by PromoAppearanceWatchdog.
     */
    override fun observePromoAdCloses(): Observable<PromoAdItem> {
        return promoAppearances
    }

    override fun renderEvent(event: StopCardEvent) {
        // requireNotNull throws if the toolbar is absent, and a null event name gives an empty
        // title.
        requireNotNull(toolbar).title = event.name ?: ""
        val items: List<Item> = when (event) {
            is StopCardEvent.Loading -> {
                // While loading, the card shows only the stop name and a progress row.
                listOf(
                    SummaryItem(event.name),
                    ProgessItem()
                )
            }
            is StopCardEvent.Data -> {
                // Data rows follow a fixed order: summary, margin, optional bookmark hint,
                // transport rows, optional app row, margin, follow button, optional feedback, edge
                // margin, optional promo and finally the ad.
                val items = mutableListOf<Item>()

                // Summary
                items.add(SummaryItem(event.stopTransport.hotspot, event.stopTransport.stopBookmarked))

                items.add(SpaceItem.unitMargin)

                if (event.bookmarkHintAvailable) {
                    items.add(BookmarkHintItem())
                }

                items += StopCardItemsCreator.createItems(event)

                // An app row appears only when the feature is on and the hotspot type is
                // "underground" or "railway"; any other type, such as "bus", gives null.
                val appItem = if (event.openInAppFeatureEnabled) {
                    when (event.stopTransport.hotspot.type) {
                        "underground" -> AppItem(VehicleType.UNDERGROUND)
                        "railway" -> AppItem(VehicleType.RAILWAY)
                        else -> null
                    }
                } else {
                    null
                }

                appItem?.let {
                    items.add(it)
                }

                items.add(SpaceItem.unitMargin)

                items.add(ButtonFollowInYMapsItem.INSTANCE)

                // The extra edge margin before feedback is added only when an app row was added
                // above it.
                if (event.feedbackEnabled) {
                    if (appItem != null) {
                        items.add(SpaceItem.edgeMargin)
                    }
                    items.add(FeedbackItem(event.stopModel))
                }

                // Reklama
                items.add(SpaceItem.edgeMargin)

                // A promo adds its own edge margin, so two edge margins precede it, compared with
                // one when there is no promo.
                event.promoAd?.let { promoAd ->
                    items.add(SpaceItem.edgeMargin)
                    items.add(PromoAdItem(promoAd))
                }

                // The ad row is added on every Data event and is always the last row.
                items.add(AdItem(event.advertiserFactory))

                items
            }
        }

        // The new list replaces the whole set of rows on every event.
        updateItems(items)
    }

    override fun showStop(stopModel: StopModel, isTemporary: Boolean) {
        // The previous stop's placemark is undone first, while currentStopModel still points at
        // it.
        clearContent()

        val extendedStopModel = ExtendedStopModel(stopModel, isTemporary)
        currentStopModel = extendedStopModel

        // add the stop placemark only if the layer does not have it yet
        val metadata = stopLayers.stopLayer.getMetadata(extendedStopModel)
        // A placemark is added only when the layer has no metadata for this stop, so a stop
        // already on the layer is not added twice.
        if (metadata == null) {
            stopLayers.stopLayer.addItem(StopLayer.createMetadata(extendedStopModel, true))
        }
        // The stop is selected whether its placemark was just added or was already on the layer.
        stopLayers.stopLayer.setSelection(extendedStopModel)
    }

    override fun clearContent() {
        // With no stop shown this returns at once, so repeated calls do nothing.
        val model = currentStopModel ?: return

        // A stop that is not a favorite is removed from the layer, while a favorite keeps its
        // placemark and loses only the selection.
        if (!model.isFavorite) {
            stopLayers.stopLayer.removeItem(StopLayer.createMetadata(model, true))
        } else {
            val metadata = stopLayers.stopLayer.getMetadata(model)
            // The selection is cleared only when the layer still holds metadata for this stop.
            metadata?.let { stopLayers.stopLayer.clearSelection() }
        }

        currentStopModel = null
    }

    override fun setVehicleType(vehicleType: VehicleType) {
        // Shows a short info message anchored to the card's root view.
        val messageBar = MessageBar(root)
        messageBar.level = MessageBar.Level.INFO
        messageBar.duration = MessageBar.Duration.SHORT
        // The vehicle type's name is lower-cased, placed into the favorites_augmented_with string,
        // and then the whole sentence is capitalized.
        messageBar.setText(context.getString(ResourceExtractor.getStringResource(vehicleType))
            .toLowerCase().let { context.getString(R.string.favorites_augmented_with, it) }.capitalize())
        messageBar.show()
    }

    override fun setAppPackages(lineIds: Set<String>) {
        // Edits the adapter's current items in place instead of rebuilding the list.
        val adapter = getAdapter()
        val items = adapter.items

        for ((i, item) in items.withIndex()) {
            // A row matches when its vehicle lineId is in lineIds; the flag is only set to true
            // here and is never reset.
            if (item is TransportItem && lineIds.contains(item.transportBookmarkInfo.vehicle.lineId)) {
                item.transportBookmarkInfo.isBookmarkedEditable = true
                // Change animations are turned off in init, so each notified row redraws without a
                // crossfade.
                adapter.notifyItemChanged(i)
                // Every matching transport item is marked and redrawn.
            }
        }
    }

    /**
     * Reports a promo item to the observer once it has stayed attached for a second.
     */
    private class PromoAppearanceWatchdog(
        private val recyclerView: RecyclerView,
        private val adapter: CommonItemDelegationAdapter,
        private val appearanceObserver: Observer<PromoAdItem>
    ) : RecyclerView.OnChildAttachStateChangeListener {

        /**
         * Holds one subscription per promo item, either a timer that is still pending or one that
         * has already fired; keys are compared with equals.
         */
        private val subscriptions = mutableMapOf<PromoAdItem, Subscription>()

        override fun onChildViewAttachedToWindow(view: View) {
            findPromoAdItem(view)?.let { item ->
                if (subscriptions.containsKey(item)) {
                    return
                }

                // Once reported, the subscription stays in the map, so each promo item is reported
                // at most once for the life of this watchdog.
                val subscription = Observable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe { appearanceObserver.onNext(item) }
                subscriptions[item] = subscription
            }
        }

        /**
         * Unsubscribing before the delay ends means a promo that left the screen early is not
         * reported until it stays shown for the delay after it re-attaches.
         */
        override fun onChildViewDetachedFromWindow(view: View) {
            findPromoAdItem(view)?.let { item ->
                val subscription = subscriptions[item]
                // A timer that has already fired reads as unsubscribed, so its entry is kept; only
                // a pending timer is cancelled and removed.
                if (subscription != null && !subscription.isUnsubscribed) {
                    subscription.unsubscribe()
                    subscriptions.remove(item)
                }
            }
        }

        private fun findPromoAdItem(view: View): PromoAdItem? {
            val childViewHolder = recyclerView.getChildViewHolder(view)
            // adapterPosition is NO_POSITION when the holder is not bound to a current adapter
            // position, and such views are treated as non-promo.
            val position = childViewHolder.adapterPosition
            if (position == RecyclerView.NO_POSITION) {
                return null
            }

            // Rows of any other item type yield null, so the watchdog ignores them.
            return adapter.getItem(position) as? PromoAdItem
        }
    }
}

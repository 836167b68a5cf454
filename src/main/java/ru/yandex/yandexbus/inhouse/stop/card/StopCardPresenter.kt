/*
 * Drives a transit stop card. It turns the interactor's event and transport streams into view
 * rendering, and it wires view clicks to navigation, interactor actions and analytics. onCreate
 * builds replayed streams once for the presenter's lifetime, and onViewStart must run after it.
 * onViewStart subscribes to those streams and to the view's observables as stop subscriptions, so
 * each view start gets a fresh set, and onViewStop clears the map and the view content. The
 * lineIds set is shared: the bookmark-action handler fills it, and the transport subscription
 * hands it to the view and then empties it.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import android.net.Uri
import icepick.State
import ru.yandex.maps.uikit.slidingpanel.Anchor
import ru.yandex.yandexbus.inhouse.common.cards.AbsBaseCardPresenter
import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener
import ru.yandex.yandexbus.inhouse.common.cards.CenterPointAction
import ru.yandex.yandexbus.inhouse.common.cards.subscribeToolbarTransparency
import ru.yandex.yandexbus.inhouse.extensions.mapNotNull
import ru.yandex.yandexbus.inhouse.map.MapProxy
import ru.yandex.yandexbus.inhouse.service.BackNotificationService
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager.RequestSource
import ru.yandex.yandexbus.inhouse.stop.StopModel
import ru.yandex.yandexbus.inhouse.stop.card.delegate.PromoAdItem
import ru.yandex.yandexbus.inhouse.stop.card.taxi.TaxiOnStopCard
import ru.yandex.yandexbus.inhouse.ui.main.StatusBarController
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.ymaps.FollowYMapsAnalytics
import rx.Observable
import timber.log.Timber
import java.util.HashSet
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * source is public, mutable and marked for icepick state. It picks the zoom in onViewStart and is
 * passed to the card-shown and card-expanded analytics.
 */
class StopCardPresenter(
    private val stopModel: StopModel,
    private val stopCardInteractor: StopCardInteractor,
    private val navigator: StopCardNavigator,
    private val mapProxy: MapProxy,
    private val settingsService: SettingsService,
    @field:State @JvmField var source: GenaAppAnalytics.MapShowStopCardSource,
    private val analyticsSender: StopCardAnalyticsSender,
    private val cardStateListener: CardStateListener,
    private val statusBarController: StatusBarController,
    private val backNotificationService: BackNotificationService,
    private val followYMapsAnalytics: FollowYMapsAnalytics
) : AbsBaseCardPresenter<StopCardContract.View>() {

    /**
     * Replayed events, so a subscriber added on a later view start still receives every earlier
     * event. It is lateinit and assigned only in onCreate.
     */
    private lateinit var stopEvents: Observable<StopCardEvent>

    private lateinit var stopTransport: Observable<StopTransport>

    private lateinit var stopData: Observable<StopCardEvent.Data>

    // line ids whose bookmark state was changed since the last transport update
    private val lineIds = HashSet<String>()

    override fun onCreate() {
        super.onCreate()

        // autoConnect(1) connects upstream on the first subscriber. Its connection goes into the
        // destroy subscriptions, so the interactor stream survives view stop and start until
        // destroy.
        stopEvents = stopCardInteractor.events.replay().autoConnect(1) { addToDestroySubscriptions(it) }
        stopTransport = stopCardInteractor.stopTransport.replay().autoConnect(1) { addToDestroySubscriptions(it) }
        // Only Data events. Because it is built on the replayed stream, withLatestFrom(stopData)
        // in onViewStart has the last Data even right after a restart.
        stopData = stopEvents.mapNotNull { if (it is StopCardEvent.Data) it else null }
    }

    override fun onViewStart() {
        super.onViewStart()

        // The map is cleared in onViewStop only under this same non-null condition.
        stopModel.geoObject?.let { mapProxy.showGeoObject(it) }

        val stopPoint = stopModel.point
        if (stopPoint != null) {
            // A card opened from a URL centres with zoom 17. Any other source passes a null zoom
            // to CenterPointAction.
            val zoom = if (source == GenaAppAnalytics.MapShowStopCardSource.URL) 17f else null

            // Re-centres on the stop each time the view reports a new panel rect.
            addToStopSubscriptions(attachedView.observePanelRect().subscribe(CenterPointAction(this, mapProxy, stopPoint, zoom)))
        }

        val eventsSubscription = stopEvents.subscribe({ attachedView.renderEvent(it) }, { t -> Timber.e(t) })

        // take(1) tracks the card appearance once per view start. After a restart the replayed
        // first Data event fires it again immediately.
        val transportSubscription1 = stopEvents.filter { e -> e is StopCardEvent.Data }
                .take(1)
                .subscribe({ followYMapsAnalytics.trackAppear(GenaAppAnalytics.BustomapsCardCard.STOP) },
                        { t -> Timber.e(t) })

        // Each transport update hands the view the line ids changed since the previous update,
        // then clears the set so the next update starts empty.
        val transportSubscription2 = stopTransport.subscribe({
            attachedView.setAppPackages(lineIds)
            lineIds.clear()
        },{ t -> Timber.e(t) })

        // Reacts only when the stop's bookmarked flag changes, and ignores stops without a point.
        val newTaxiDesignSubscription = stopTransport
                .distinctUntilChanged { it.stopBookmarked }
                .filter { it.stop.point != null }
                .subscribe({ transport ->
                    if (canShowTaxi(transport.stopBookmarked)) {
                        // Example: the stop is not bookmarked and a geo object exists, so
                        // canShowTaxi is true and the content is cleared. A bookmarked stop is
                        // shown via showStop instead.
                        attachedView.clearContent()
                    } else {
                        attachedView.showStop(transport.stop, transport.stopBookmarked)
                    }
                }, { t -> Timber.e(t) })

        // Once per view start, the first non-null hotspot point that differs from the stop point
        // is sent to the interactor as the actual location.
        val subscription = stopTransport
            .filter { t -> t.hotspot.point != t.stop.point }
            .mapNotNull { it.hotspot.point }
            .take(1)
            .flatMapCompletable { stopCardInteractor.updateActualLocation(it) }
            .subscribe({}, { t -> Timber.e(t) })

        addToStopSubscriptions(eventsSubscription, transportSubscription1, transportSubscription2, newTaxiDesignSubscription, subscription)
        addToStopSubscriptions(
                attachedView.observeBookmarkHints().subscribe { stopCardInteractor.onBookmarkHintClicked() },

                attachedView.observeTransportClicks().subscribe(StopCardPresenterOnViewStartClosure20(navigator)),

                attachedView.observeTransportActions().withLatestFrom(stopData) { a, b -> Pair(a, b) }.subscribe({ (tr, data) ->

                    analyticsSender.transportBookmarkClicked(tr.transportBookmarkInfo, data)
                    // Remembered until the next stopTransport emission passes it to
                    // setAppPackages.
                    lineIds.add(tr.transportBookmarkInfo.vehicle.lineId)

                    // This subscription is not added to the stop subscriptions, so a view stop
                    // does not cancel it.
                    stopCardInteractor.transportActionClicked(tr.transportBookmarkInfo).subscribe()

                    // Runs only when the clicked item was not bookmarked at click time. It sets
                    // the award flag and tells the view the vehicle type.
                    if (!tr.transportBookmarkInfo.isBookmarked) {
                        settingsService.ourManAwardSettings.ourManAward.value = true
                        attachedView.setVehicleType(tr.transportBookmarkInfo.vehicle.supportedType)
                    }
                }, { t -> Timber.e(t) }),

                attachedView.observeRideClicks().subscribe { navigator.requestRide(it, RequestSource.STOP) },

                attachedView.observeRideSuggestClicks().map { it.ride }.subscribe {
                    navigator.requestRide(it, RequestSource.STOP_CAROUSEL)
                },

                attachedView.observeFeedbackClicks().subscribe(StopCardPresenterOnViewStartClosure27(navigator)),

                attachedView.observeAppClicks().subscribe(StopCardPresenterOnViewStartClosure28(navigator)),

                attachedView.observePromoAdLinks().subscribe { (promoItem, uri) -> handlePromoOpen(promoItem, uri) },

                attachedView.observePromoAdClicks().subscribe(this::handlePromoClosed),

                attachedView.observePromoAdCloses().subscribe { analyticsSender.promoShown(it.promo) },

                attachedView.observeAnchors().subscribe(this::handleAnchor),

                attachedView.observeNavigationClicks().subscribe { if (navigator.rootNavigator.canGoBack()) {
                    // Back and close are told apart by whether the root navigator can go back, but
                    // goBack is called in both cases.
                    StopCardAnalyticsSender.sendStopCardBack()
                } else {
                    StopCardAnalyticsSender.sendStopCardClose()
                }
                    navigator.rootNavigator.goBack() },

                backNotificationService.addListener { StopCardAnalyticsSender.sendStopCardSysBack(); false }
        )

        // Analytics-only subscriptions, several on the same view streams already used for
        // navigation above. mapShowStopCard is sent once per view start, for the first Data whose
        // taxi state is NewDesign, NoTaxi or Carousel. cardExpanded uses the same taxi-state
        // check, on each move to the full anchor.
        addToStopSubscriptions(attachedView.observeTransportClicks()
            .subscribe { analyticsSender.lineBusTapped(it.transportBookmarkInfo) },

                attachedView
                        .observeRideClicks()
                        .withLatestFrom(stopData) { ride, data -> Pair(ride, data) }
                        .subscribe({ (taxi, data) -> analyticsSender.taxiTap(taxi, data) }, { Timber.e(it) }),

                attachedView
                        .observeRideSuggestClicks()
                        .withLatestFrom(stopData) { event, data -> Pair(event, data) }
                        .subscribe({ (suggest, data) -> analyticsSender.taxiTapped(suggest, data) }, { Timber.e(it) }),

                attachedView
                        .observeFeedbackClicks()
                        .withLatestFrom(stopData) { _, data -> data }
                        .subscribe({ analyticsSender.feedbackClicked(it) }, { Timber.e(it) }),

                attachedView
                        .observeRefreshes()
                        .subscribe { handleYMapsButtonClick() },

                attachedView
                        .observeItemPositions()
                        .distinct()
                        .subscribe { analyticsSender.scrolledToTaxiSuggest(it) },

                stopData.first { stopEvent -> stopEvent.taxiOnStopCard is TaxiOnStopCard.NewDesign || stopEvent.taxiOnStopCard is TaxiOnStopCard.NoTaxi || stopEvent.taxiOnStopCard is TaxiOnStopCard.Carousel }
                        .subscribe({ analyticsSender.mapShowStopCard(source, it) }, { Timber.e(it) }),

                attachedView.observeAnchors().filter { anchor -> anchor == attachedView.fullAnchor }
                        .withLatestFrom(stopData) { _, data -> data }
                        .filter { data -> data.taxiOnStopCard is TaxiOnStopCard.NewDesign || data.taxiOnStopCard is TaxiOnStopCard.NoTaxi || data.taxiOnStopCard is TaxiOnStopCard.Carousel }
                        .subscribe({ analyticsSender.cardExpanded(source, it) }, { Timber.e(it) })
        )
        // Read once per view start, not updated if the back stack changes while the view is shown.
        attachedView.setBackNavigation(navigator.rootNavigator.canGoBack())

        addToStopSubscriptions(subscribeToolbarTransparency(attachedView, statusBarController))
    }

    // true when the stop is not bookmarked but a geo object is shown on the map
    private fun canShowTaxi(isBookmarked: Boolean): Boolean {
        // Example: isBookmarked false with a geo object gives true. isBookmarked true, or a null
        // geo object, gives false.
        return isBookmarked.not() && stopModel.geoObject != null
    }

    /**
     * Opens the link and adds the promo to the interactor's filter. The click is then logged with
     * the seconds elapsed since the last ride.
     */
    private fun handlePromoOpen(item: PromoAdItem, uri: Uri) {
        navigator.openUri(uri)
        stopCardInteractor.addPromoToFilter(item.promo)

        // If lastRideId is null, the click is logged with false and -1000 instead of an elapsed
        // time.
        val rideIdRef = analyticsSender.lastRideId

        if (rideIdRef == null) {
            GenaAppAnalytics.logAdsdkClicked(uri.toString(), false, -1000)
        } else {
            val rideId = rideIdRef
            // lastRideId is subtracted from the current time in seconds. Example: now 1000 and
            // lastRideId 940 give 60. abs keeps the result non-negative, and toInt narrows it for
            // the log call.
            val secondsSinceRide = abs(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - rideId)
            GenaAppAnalytics.logAdsdkClicked(uri.toString(), true, secondsSinceRide.toInt())
        }
    }

    /**
     * Fed by the view's promo-ad click stream. It filters the promo and logs a CLOSED cancel
     * action, using the same null and elapsed-seconds rules as handlePromoOpen.
     */
    private fun handlePromoClosed(item: PromoAdItem) {
        stopCardInteractor.addPromoToFilter(item.promo)

        val rideIdRef = analyticsSender.lastRideId

        if (rideIdRef == null) {
            GenaAppAnalytics.logAdsdkCanceled(GenaAppAnalytics.AdsdkCanceledAction.CLOSED, false, -1000)
        } else {
            val rideId = rideIdRef
            val secondsSinceRide = abs(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - rideId)
            GenaAppAnalytics.logAdsdkCanceled(GenaAppAnalytics.AdsdkCanceledAction.CLOSED, true, secondsSinceRide.toInt())
        }
    }

    private fun handleAnchor(anchor: Anchor) {
        // Passes true for every anchor except the full one.
        stopCardInteractor.expanded(anchor != attachedView.fullAnchor)
        // The card state is HIDDEN only for the hidden anchor. Every other anchor reports OTHER.
        val isHidden = attachedView.hiddenAnchor == anchor
        cardStateListener.onCardStateChanged(if (isHidden) CardStateListener.CardState.HIDDEN else CardStateListener.CardState.OTHER)

        if (isHidden) {
            // Swiping the card to the hidden anchor counts as leaving it: a swipe is logged and
            // navigation goes back.
            StopCardAnalyticsSender.sendStopCardSwipe()
            navigator.rootNavigator.goBack()
        }
    }

    private fun handleYMapsButtonClick() {
        // Triggered from the view's refresh stream. It tracks the maps jump, then opens the stop
        // by its id.
        followYMapsAnalytics.trackGotoMaps(GenaAppAnalytics.BustomapsCardCard.STOP)

        navigator.followYMaps(stopModel.stopId)
    }

    override fun onViewStop() {
        // Clears the map only when onViewStart showed a geo object.
        if (stopModel.geoObject != null) {
            mapProxy.clear()
        }

        // Runs before super.onViewStop, while attachedView is still used here.
        attachedView.clearContent()

        super.onViewStop()
    }
}

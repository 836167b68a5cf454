/*
 * Runs the transport card while its view is attached: attachView ties view events, interactor
 * streams, the map camera and back notifications together through addSubscription, and detachView
 * hides and closes the view. The stop list is rebuilt whenever the stop stream, the card anchor or
 * expandToggles emits, and collapseStops reads passedStopsExpanded, which onExpandBlockToggled
 * sets. Opening the maps app goes straight to the navigator when the model has a thread id and
 * otherwise waits for the line info.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import com.yandex.mapkit.geometry.Polyline
import ru.yandex.maps.uikit.slidingpanel.Anchor
import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener
import ru.yandex.yandexbus.inhouse.favorites.map.TransportFilterMapService
import ru.yandex.yandexbus.inhouse.map.MapProxy
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter
import ru.yandex.yandexbus.inhouse.service.BackNotificationService
import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import ru.yandex.yandexbus.inhouse.stop.layer.StopOnLineLayerObject
import ru.yandex.yandexbus.inhouse.transport.TransportModel
import ru.yandex.yandexbus.inhouse.transport.card.delegate.FollowInYMapsItem
import ru.yandex.yandexbus.inhouse.transport.card.items.ExpandableBlock
import ru.yandex.yandexbus.inhouse.transport.card.items.Stop
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.view.adapter.Item
import ru.yandex.yandexbus.inhouse.ymaps.FollowYMapsAnalytics
import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * The card of one vehicle or line: the camera fits the line, the line's path and stops are drawn
 * and listed with the vehicle's arrivals, the stops the vehicle has passed fold into one row, and
 * the line can be bookmarked or followed in the maps app.
 */
class TransportCardPresenter(
        internal val transportModel: TransportModel,
        internal val interactor: TransportCardContract.Interactor,
        internal val navigator: TransportCardContract.Navigator,
        internal val mapProxy: MapProxy,
        private val transportFilterMapService: TransportFilterMapService,
        private val cardStateListener: CardStateListener,
        openSource: GenaAppAnalytics.MapOpenTransportViewSource,
        showSource: GenaAppAnalytics.MapShowTransportCardSource,
        userManager: UserManager,
        internal val followYMapsAnalytics: FollowYMapsAnalytics,
        private val backNotificationService: BackNotificationService
) : AbsBasePresenter<TransportCardContract.View>(), TransportCardContract.Presenter {

    /**
     * Made once with the presenter from constructor values and the interactor's bookmark
     * repository, so every attach and handler reports through this one sender.
     */
    internal val transportCardAnalyticsSender =
            TransportCardAnalyticsSender(transportModel, interactor.bookmarkRepository, userManager, openSource, showSource)

    /**
     * Whether the user has unfolded the stops the vehicle has already passed; each toggle rebuilds
     * the list of stops.
     */
    private var passedStopsExpanded = false
    /**
     * Seeded with Unit because combineLatest emits nothing until every source has emitted once;
     * without the seed the stop list would not appear until the first toggle. Later toggles push
     * Unit to make it recompute.
     */
    private val expandToggles = BehaviorSubject.create<Any>(Unit)

    /**
     * Kept on the presenter rather than in a subscription, so attaching the same presenter again
     * does not send the shown event a second time.
     */
    private var shownOnce = false

    override fun attachView(view: TransportCardContract.View) {
        super.attachView(view)
        // The view gets the model before any stream below is subscribed.
        view.setTransport(transportModel)

        // replay(1).refCount() lets the three chains below share one upstream subscription and
        // hands the latest list to any that subscribes after it arrived; once all three
        // unsubscribe, the upstream is dropped.
        val stops = interactor.stops().replay(1).refCount()
        // Holds the latest stage polylines: the interactor's stream is pushed in and the view
        // reads from here, so the view's subscriber still gets the last list if it arrived before
        // that subscriber.
        val stagePolylines = BehaviorSubject.create<List<Polyline>>()

        // zip pairs each rect that passes the filter with the next bounding box in turn, so a
        // second rect waits for a second box before the camera moves again. combineLatest rebuilds
        // the list on any change of stops, anchor or toggle, using the latest of the others.
        // first() ends the banner chain after one match, so a later summary does not bring back a
        // banner that onMapsBannerClosed has cleared. Arguments are evaluated in order, so the
        // interactor's polylines are subscribed before the view's reader of stagePolylines.
        addSubscription(
                // the camera fits the whole line into the part of the map that the card leaves free
                Observable.zip(view.observeRelativeRect().filter(TransportCardPresenterBindClosure2),
                        interactor.threadBoundingBox(), TransportCardPresenterBindClosure3)
                        .subscribe(TransportCardPresenterBindClosure4(this), TransportCardPresenterBindClosure5),

                Observable.combineLatest(stops, view.observeAnchors(), expandToggles, TransportCardPresenterStopsClosure(this))
                        .map { @Suppress("UNCHECKED_CAST") (it as List<Stop>) }
                        .subscribe(TransportCardPresenterBindClosure6(view), TransportCardPresenterBindClosure14),

                stops.filter(TransportCardPresenterBindClosure7)
                        .map(TransportCardPresenterBindClosure8)
                        .subscribe(TransportCardPresenterBindClosure9(this), TransportCardPresenterBindClosure16),

                stops.subscribe(TransportCardPresenterBindClosure17(this), TransportCardPresenterBindClosure30),

                interactor.summary().subscribe(TransportCardPresenterBindClosure10(view), TransportCardPresenterBindClosure11),

                // the banner inviting to follow the vehicle in the maps app shows once the line is known
                interactor.summary().filter(TransportCardPresenterBindClosure12).first()
                        .subscribe({ view.showFollowInYMapsItem(FollowInYMapsItem(it.type)) }, TransportCardPresenterBindClosure19),

                interactor.threadStagePolylines().subscribe(TransportCardPresenterBindClosure18(stagePolylines), TransportCardPresenterBindClosure19),
                stagePolylines.subscribe(TransportCardPresenterBindClosure15(view), TransportCardPresenterBindClosure16),

                mapProxy.cameraController.observeRange(StopOnLineLayerObject.ZoomRange::class.java)
                        .subscribe(TransportCardPresenterBindClosure20(this)),

                view.observeBackClicks().subscribe(TransportCardPresenterBindClosure21(this)),
                backNotificationService.addListener(TransportCardPresenterBindClosure22(this)),
                view.observeExpandableBlockClicks().subscribe(TransportCardPresenterBindClosure23(this)),
                view.observeStopClicks()
                        .doOnNext(TransportCardPresenterBindClosure24(this))
                        .subscribe(TransportCardPresenterBindClosure25(navigator)),
                view.observeAnchors().subscribe(TransportCardPresenterBindClosure26(this)),
                view.observeCancelClicks().subscribe(TransportCardPresenterBindClosure27(this)),
                view.observeSummaryClicks().subscribe(TransportCardPresenterBindClosure28(this)),
                view.observeSummaryChanges().subscribe(TransportCardPresenterBindClosure29(this)),
                view.observeOpenClicks()
                        .doOnNext(TransportCardPresenterBindClosure13(this))
                        .subscribe(TransportCardPresenterBindClosure31(this)),
                view.observeMapClicks().subscribe(TransportCardPresenterBindClosure32(this)),
                view.observeFollowClicks().subscribe(TransportCardPresenterBindClosure33(this)),

                // while the card is open the map shows only this line's vehicles
                transportFilterMapService.addFilter(listOf(transportModel.lineId))
        )
        // The metrics chain is added after the main set and listens to the anchor stream through
        // its own subscription.
        subscribeToMetrics(view)

        if (!shownOnce) {
            shownOnce = true
            transportCardAnalyticsSender.onTransportCardShown()
        }
    }

    /**
     * The view is hidden and closed while this presenter still holds it, before the base detach
     * runs.
     */
    override fun detachView(view: TransportCardContract.View) {
        view.hideContent()
        view.hideRoute()
        view.close()
        super.detachView(view)
    }

    private fun subscribeToMetrics(view: TransportCardContract.View) {
        addSubscription(view.observeAnchors()
                .filter(TransportCardPresenterSubscribeToMetricsClosure(this))
                .subscribe(TransportCardPresenterSubscribeToMetricsClosure2(this)))
    }

    internal fun onExpandBlockToggled(block: ExpandableBlock) {
        // collapseStops gives the folded list a FIRST_EXPAND block and the unfolded list a
        // FIRST_COLLAPSE block, so toggling the shown block flips the state; the Unit pushed next
        // makes combineLatest rebuild the list with the new flag.
        passedStopsExpanded = block.state == ExpandableBlock.ExpandState.FIRST_EXPAND
        expandToggles.onNext(Unit)
    }

    internal fun onAnchorChanged(anchor: Anchor) {
        // Only the view's hidden anchor counts as HIDDEN; every other anchor reports OTHER to the
        // card state listener.
        val hidden = anchor == view.hiddenAnchor
        cardStateListener.onCardStateChanged(if (hidden) CardStateListener.CardState.HIDDEN else CardStateListener.CardState.OTHER)
        // swiping the card away closes it
        if (hidden) {
            transportCardAnalyticsSender.trackBackAction()
            navigator.goBack()
        }
    }

    /**
     * A banner tap opens the maps app without the trackGotoMaps call that onOpenYMapsClicked makes
     * first.
     */
    internal fun onMapsBannerTapped() = handleOpenYMapsApp()

    internal fun onOpenYMapsClicked() {
        followYMapsAnalytics.trackGotoMaps(GenaAppAnalytics.BustomapsCardCard.LINE)
        handleOpenYMapsApp()
    }

    /**
     * Passes null where attachView passes a FollowInYMapsItem for the line's type.
     */
    internal fun onMapsBannerClosed() = view.showFollowInYMapsItem(null)

    /**
     * Opens the line in the maps app: on the vehicle's thread, or on the line's first thread when
     * the card was opened for a line.
     */
    private fun handleOpenYMapsApp() {
        // Reading threadId once into a local lets the null check and the openUrl call see the same
        // value.
        val threadId = transportModel.threadId
        if (threadId != null) {
            navigator.openUrl(transportModel.lineId, threadId)
            return
        }
        // For a line card the thread id comes from the line info; the mapped id may be null, and
        // then nothing opens. The request is added to the presenter's subscriptions like the ones
        // made in attachView.
        addSubscription(interactor.lineInfo()
                .map(TransportCardPresenterHandleOpenYMapsAppThreadIdClosure)
                .subscribe({ lineThreadId -> lineThreadId?.let { navigator.openUrl(transportModel.lineId, it) } },
                        TransportCardPresenterHandleOpenYMapsAppClosure2))
    }

    /**
     * The stops the vehicle has passed, before the one it reaches next, fold into one row until
     * the user unfolds them; a hidden card keeps the whole list.
     */
    internal fun collapseStops(stops: List<Stop>, anchor: Anchor): List<Item> {
        // indexOfFirst gives -1 when no stop is the next one and 0 when the first stop is, so next
        // < 1 leaves the list whole when nothing has been passed. With stops A, B, C, D and C
        // next, next is 2: folded gives block FIRST_EXPAND 2, C, D; unfolded gives block
        // FIRST_COLLAPSE 2, A, B, C, D, the block's number being the count of passed stops.
        val next = stops.indexOfFirst { it.isDirection }
        if (next < 1 || anchor == view.hiddenAnchor) return stops
        return if (passedStopsExpanded) {
            listOf<Item>(ExpandableBlock(ExpandableBlock.ExpandState.FIRST_COLLAPSE, next)) + stops
        } else {
            listOf<Item>(ExpandableBlock(ExpandableBlock.ExpandState.FIRST_EXPAND, next)) + stops.subList(next, stops.size)
        }
    }

    companion object {

        /**
         * True when the card shows a vehicle that is on the line and the list has the stop it
         * reaches next.
         */
        @JvmStatic
        fun hasMatchingStop(transportModel: TransportModel, stops: List<Stop>): Boolean =
                !transportModel.hasNoTransportId && stops.any { it.isDirection }
    }
}

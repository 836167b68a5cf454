/*
 * Presents a swipeable card of route alternatives over a map and keeps the card, the map and the
 * guidance alarm in step with whichever page is selected. The shared state is pageChanges, which
 * holds the selected index: currentRoute reads it directly, and several streams observe it to
 * redraw map lines, refresh frequency and log views. The constructor builds the route list once.
 * attachView subscribes view, map and repository streams into `subscriptions`, and detachView
 * clears them and keeps the card anchor so the next attach restores it. Alarm update streams live
 * in their own composite so that switching the alarm off drops only those streams.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card

import com.yandex.mapkit.map.CameraUpdateSource
import ru.yandex.maps.uikit.slidingpanel.Anchor
import ru.yandex.yandexbus.inhouse.account.settings.State
import ru.yandex.yandexbus.inhouse.common.cards.BaseCardView
import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener
import ru.yandex.yandexbus.inhouse.common.cards.ReachedAnchorEvent
import ru.yandex.yandexbus.inhouse.common.cards.manageStatusBarTransparencyForView
import ru.yandex.yandexbus.inhouse.domain.route.RouteBookmarkRepository
import ru.yandex.yandexbus.inhouse.map.Position
import ru.yandex.yandexbus.inhouse.map.UserLocationController
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.model.route.RouteType
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter
import ru.yandex.yandexbus.inhouse.permission.PermissionHelper
import ru.yandex.yandexbus.inhouse.service.BackNotificationService
import ru.yandex.yandexbus.inhouse.service.alarm.AlarmAnalyticsSender
import ru.yandex.yandexbus.inhouse.service.alarm.GuidanceAlarmController
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService
import ru.yandex.yandexbus.inhouse.service.settings.TransportSettings
import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import ru.yandex.yandexbus.inhouse.ui.main.StatusBarController
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.AlarmModel
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.ExtendedRouteModel
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.MapProxyWrapper
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RatedRoutesRepository
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteDetailsArgs
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteDetailsArgumentsHolder
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteDetailsNavigator
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteDetailsSettingsStorage
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.TaxiAppAvailabilityChecker
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.utils.analytics.M
import ru.yandex.yandexbus.inhouse.view.RelativeRect
import rx.Observable
import rx.Single
import rx.Subscription
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription
import rx.subscriptions.Subscriptions
import timber.log.Timber

/**
 * Only argumentsHolder is not kept as a field, because it is read once into args during
 * construction.
 */
class RouteCardPresenter(
        private val navigator: RouteDetailsNavigator,
        private val mapProxy: MapProxyWrapper,
        argumentsHolder: RouteDetailsArgumentsHolder,
        internal val bookmarkRepository: RouteBookmarkRepository,
        private val userManager: UserManager,
        private val ratedRoutesRepository: RatedRoutesRepository,
        private val settingsService: SettingsService,
        private val cardStateListener: CardStateListener,
        internal val interactor: RouteDetailsCardInteractor,
        private val permissionHelper: PermissionHelper,
        private val backNotificationService: BackNotificationService,
        private val statusBarController: StatusBarController,
        private val alarmController: GuidanceAlarmController,
        private val taxiAppAvailabilityChecker: TaxiAppAvailabilityChecker,
        private val transportSettings: TransportSettings,
        private val settings: RouteDetailsSettingsStorage) : AbsBasePresenter<RouteDetailsCardContract.View>(), RouteDetailsCardContract.Presenter {

    /**
     * Set in attachView and nulled in detachView; the cardView!! calls inside subscriptions depend
     * on detachView clearing those subscriptions first.
     */
    internal var cardView: RouteDetailsCardContract.View? = null

    /**
     * Set to AlarmAnalyticsSender.currentTimeSeconds() each time setAlarmEnabled turns the alarm
     * on.
     */
    private var analyticsSessionId: String? = null

    /**
     * Becomes true after fitRouteToMap first moves the camera, and is never reset; detachView
     * removes the map highlight only when it is set.
     */
    private var mapFitted: Boolean = false

    /**
     * Non-null while the user is handling the map themselves, and fitRouteToMap does nothing then.
     * Example: on page 1 the user pans the map, so this becomes 1 and panel rect changes no longer
     * move the camera; a swipe to page 2 finds 2 != 1 and resets it to null, so the next rect fits
     * route 2.
     */
    private var pendingRouteIndex: Int? = null

    /**
     * Saved from the view on detach and passed to showRoutesAtAnchor on the next attach; null on
     * the first attach.
     */
    private var lastAnchor: Anchor? = null

    private var userScrolled: Boolean = false

    private val args: RouteDetailsArgs = argumentsHolder.getArgs()
    /**
     * Holds the one pending permission and settings check; tryEnableAlarm unsubscribes it before
     * starting another, so repeated toggles do not stack.
     */
    private var enableSubscription: Subscription = Subscriptions.empty()
    private val subscriptions = CompositeSubscription()
    /**
     * Kept apart from subscriptions so setAlarmEnabled(false, …) can drop alarm streams while the
     * card streams stay alive.
     */
    private val alarmSubscriptions = CompositeSubscription()

    /**
     * True until the first attachView completes.
     */
    private var firstBind: Boolean = true

    /**
     * Seeded with args.selectedIndex, so value is non-null from construction and currentRoute can
     * index routes straight away. As a BehaviorSubject, it replays the current page to each new
     * subscriber in attachView.
     */
    private val pageChanges: BehaviorSubject<Int> = BehaviorSubject.create(args.selectedIndex)

    /**
     * Emits only positions the view reports from a swipe, never the seed or the constructor's
     * reset to 0.
     */
    @JvmField
    val pageSelections: PublishSubject<Int> = PublishSubject.create<Int>()

    // Route the guidance alarm is working for
    private var alarmRoute: ExtendedRouteModel? = null

    /**
     * Assigned exactly once in init on every branch: either one wrapper per argument route, or
     * only the route the running alarm follows.
     */
    private val routes: List<ExtendedRouteModel>

    init {

        // The current city id is read once and stored in every wrapper.
        val city = settingsService.regionSettings.currentCity.value.id
        // The last argument is true only for a route that has a uri and is not rated yet; a route
        // without a uri gets false.
        val routeModels = args.routeModels.map { route ->
            ExtendedRouteModel(route, AlarmModel(isAlarmAvailable(route)), city, args.timeLimitation, route.uri?.let { !ratedRoutesRepository.isRouteRated(it) } ?: false).apply {
                if (alarmModel.available) {
                    // Routes that support the alarm get their first warning stop picked in
                    // advance, so the card can name it before the alarm is on.
                    alarmModel.stop = GuidanceAlarmController.firstWarningStop(this)
                }
            }
        }

        // The alarm can still be running from an earlier screen, so the constructor ties it to the
        // matching route here.
        if (alarmController.isWorking) {
            // Relies on the controller having a route whenever isWorking is true.
            val controllerRoute = alarmController.route!!

            // Routes are matched by uri, not by identity, because the controller keeps its own
            // route object.
            val sameRoute = routeModels.firstOrNull { it.routeModel.uri == controllerRoute.routeModel.uri }
            if (sameRoute != null) {
                alarmRoute = sameRoute
                routes = routeModels
            } else {
                alarmRoute = controllerRoute
                routes = listOf(controllerRoute)
                pageChanges.onNext(0)
            }

            // The stop shown is the last stop of the section that holds the controller's latest
            // reported stop; without a report yet, it is the first warning stop.
            alarmRoute?.let {
                it.alarmModel.enabled = true
                it.alarmModel.stop = if (alarmController.isWorking) {
                    val currentStop = alarmController.stopsUpdates.value?.routeStop
                    if (currentStop != null) {
                        alarmController.routeData.sectionsByStop[currentStop.stopId]?.routeSection?.routeStops?.last()
                    } else {
                        GuidanceAlarmController.firstWarningStop(alarmController.route!!)
                    }
                } else {
                    null
                }
            }
        } else {
            routes = routeModels
        }
    }

    override fun attachView(view: RouteDetailsCardContract.View) {

        super.attachView(view)
        cardView = view

        // Registers back handling, camera fitting whenever the panel rect changes, and collapse on
        // user interaction.
        subscriptions.addAll(
                backNotificationService.addListener { handleBack() },
                view.observePanelRect()
                        .filter { it != null }
                        .subscribe({ fitRouteToMap(it) }, {}),
                Observable.merge(mapProxy.mapProxy.cameraMoveSubject.filter { it.cameraUpdateSource == CameraUpdateSource.GESTURES },
                        mapProxy.mapProxy.tapSubject,
                        view.observeReachedAnchors().filter { it.isUserAction })
                        .subscribe {
                            val selectedPageIndex = pageChanges.value
                            if (pendingRouteIndex != selectedPageIndex) {
                                pendingRouteIndex = selectedPageIndex
                            }
                            cardView!!.collapseCard()
                        }
        )

        // Update available taxi statuses
        for (route in routes) {
            if (route.routeModel.routeType == RouteType.TAXI) {
                // Recomputed on every attach; the cast holds because only TAXI routes reach it.
                route.taxiStatus = taxiAppAvailabilityChecker.isAvailable((route.routeModel as TaxiRouteModel).rideInfo.taxiOperator)
            }
        }

        // If the alarm stopped while the card was detached, stale enabled flags are cleared before
        // the routes are drawn.
        if (alarmController.isWorking) {
            subscribeToAlarmUpdates()
        } else {
            routes.forEach { it.alarmModel.enabled = false }
        }
        view.showRoutesAtAnchor(routes, pageChanges.value, lastAnchor)

        // Routes without a uri are left out of the bookmark query.
        val routeUris = routes.mapNotNull { it.routeModel.uri }

        subscriptions.addAll(
                bookmarkRepository
                        .getBookmarks(routeUris)
                        .subscribe { bookmarkedRoutes ->
                            for (route in routes) {
                                val bookmark = bookmarkedRoutes.firstOrNull { it.uri == route.routeModel.uri }
                                if (bookmark != null) {
                                    route.isSelected = true
                                    route.statusText = bookmark.title
                                } else {
                                    route.isSelected = false
                                    route.statusText = ""
                                }
                            }

                            cardView!!.showRoutes(routes, requireNotNull(pageChanges.value))
                        }
        )

        subscriptions.addAll(
                view.alarmToggles.subscribe { enabled ->
                    tryEnableAlarm(enabled)
                },
                view.favoriteClicks.subscribe {
                    // Clears the triggered flag so later updateCardState calls keep the alarm
                    // panel hidden.
                    currentRoute.alarmModel.triggered = false
                    cardView!!.hideAlarmPanel()
                },
                view.alarmClicks.subscribe { flipCurrentRouteBookmarkStatus() },
                view.sectionClicks
                        .doOnNext { Timber.d("section clicked") }
                        .map { currentRoute }
                        .subscribe(RouteCardPresenterSamRxFunctionsAction1Closure0(RouteCardPresenterBindClosure13(view))),
                view.sectionSwipes
                        .doOnNext { Timber.d("section swiped") }
                        .map { currentRoute }
                        .subscribe(RouteCardPresenterSamRxFunctionsAction1Closure0(RouteCardPresenterBindClosure16(view))),
                mapProxy.mapProxy.tapSubject
                        .subscribe {
                            cardView!!.showDetailsPanel()
                        },

                view.observeAnchors()
                        .subscribe(this::handleAnchor),

                view.observeReachedAnchors()
                        .subscribe(this::logCardStateChanges),

                view.rateSelections
                        .subscribe { rate ->
                            val route = currentRoute
                            route.routeRate = rate
                            ratedRoutesRepository.markRouteRated(route.routeModel.uri!!)

                            cardView!!.showDetailsPanel()
                            cardView!!.showRouteDetails(route)

                            //analytics
                            M.rateRoute(rate, route.routeModel.uri)
                        },

                view.mapClicks
                        .subscribe {
                            // Assumes the current page is a taxi route; any other route type fails
                            // this cast.
                            val taxi = currentRoute.routeModel as TaxiRouteModel
                            M.tapTaxi(taxi, currentRoute.taxiStatus)
                            navigator.requestTaxi(taxi)
                        },
                view.backClicks
                        .subscribe { handleBack() }
        )

        subscriptions.addAll(
                view.routePositionChanges
                        .subscribe { position ->
                            pageChanges.onNext(position)
                            pageSelections.onNext(position)
                            updateCardState(currentRoute.alarmModel.enabled, true)

                            // Positions listed as filtered or as filtered-but-not-operating show
                            // the filtered transport types; positions that only appear in
                            // notOperatingRoutes show the error state.
                            if (args.filteredRoutes.contains(position) || args.notOperatingFilteredRoutes.contains(position)) {
                                cardView!!.setVehicleTypes(args.filteredTransportTypes)
                            } else if (args.notOperatingRoutes.contains(position)) {
                                cardView!!.showErrorState()
                            }

                            // Clears the pending index only when the user lands on a different
                            // page from the one recorded during the map interaction.
                            if (pendingRouteIndex != position)
                                pendingRouteIndex = null
                        },

                pageChanges
                        .flatMap { interactor.updateFrequencyOnRoute(currentRoute) }
                        .subscribe(RouteCardPresenterSamRxFunctionsAction1Closure0(RouteCardPresenterBindClosure25(view)), {})
        )

        val initialRoute = pageChanges.value
        subscriptions.addAll(

                pageChanges
                        .skipWhile(RouteCardPresenterBindClosure27(initialRoute))
                        .map { it to routes[it] }
                        .subscribe { (index, route) ->
                            M.routeDetailsViewType(route.routeModel, index,
                                    cardView!!.expandedAnchor?.name == cardView!!.collapsedAnchor.name)
                        }
        )

        // Subscribes only while the tutorial is pending. Because the subject replays, a page that
        // already differs from args.selectedIndex disables it at once: with selectedIndex 2 and
        // the constructor reset to 0, the tutorial is disabled on attach.
        if (settings.shouldShowSwipeTutorial()) {
            subscriptions.addAll(
                    pageChanges.filter { it == null || it != args.selectedIndex }
                            .subscribe {
                                //if user selected something else
                                settings.disableSwipeTutorial()
                            }
            )
        }

        manageStatusBarTransparencyForView(view, statusBarController, true)

        subscriptions.addAll(
                transportSettings.states
                        .map { states -> states.filter { it.value == State.ON }.map { it.key.rawType } }
                        .subscribe { types -> mapProxy.setTransportTypes(types) },
                pageChanges
                        .subscribe { mapProxy.setLines(getVehiclesLineId(routes[it].routeModel)) }
        )
        firstBind = false
    }

    override fun detachView(view: RouteDetailsCardContract.View) {
        super.detachView(view)
        cardView = null
        // Read before cardView is dropped, so the next attach reopens the card at the same anchor.
        lastAnchor = view.expandedAnchor

        // clear() unsubscribes but, unlike unsubscribe(), leaves both composites usable for the
        // next attach.
        subscriptions.clear()
        alarmSubscriptions.clear()

        if (mapFitted) {
            mapProxy.highlightRect(null)
        }
    }

    private fun tryEnableAlarm(enable: Boolean) {
        Timber.d("try enable alarm: $enable, manual: true")

        // Enabling restarts the alarm for the current page: a running alarm is first turned off
        // with the USER reason and every route's flag is cleared. Routes without alarm support
        // ignore the toggle.
        if (enable) {
            if (currentRoute.alarmModel.available) {
                if (alarmController.isWorking) {
                    alarmController.disable(GuidanceAlarmController.TurnOffReason.USER)
                    routes.forEach { it.alarmModel.enabled = false }
                }

                enableSubscription.unsubscribe()
                enableSubscription = permissionHelper.requestLocationPermission()
                        .andThen(interactor.checkRequiredSettings())
                        .onErrorResumeNext(RouteCardPresenterTryEnableAlarmClosure2(this))
                        .subscribe(RouteCardPresenterTryEnableAlarmClosure3(this),
                                RouteCardPresenterTryEnableAlarmClosure4(this))

                // Also tracked in subscriptions, so detaching cancels a pending check.
                subscriptions.addAll(enableSubscription)
            }
        } else {
            // Switching off from the toggle always counts as manual.
            setAlarmEnabled(false, true)
        }
    }

    /**
     * Runs on attach when the alarm is already working, and after each enable.
     */
    private fun subscribeToAlarmUpdates() {
        alarmSubscriptions.addAll(
                alarmController.status
                        .subscribe { status ->
                            Timber.d("update from guidance alarm: status: %s", status)

                            when (status) {
                                // OK shows the loading state, GPS off hides it, and any other
                                // status hides the alarm panel.
                                GuidanceAlarmController.Status.OK -> cardView!!.showLoading()
                                GuidanceAlarmController.Status.ERROR_GPS_OFF -> cardView!!.hideLoading()
                                else -> cardView!!.hideAlarmPanel()
                            }
                        },
                alarmController.stopEvents
                        .filter { it != null }
                        .subscribe(
                                { event ->
                                    val route = alarmRoute!!
                                    // Reacts only when the reported stop differs from the recorded
                                    // one, and redraws only if the alarm's route is the page on
                                    // screen.
                                    if (event.routeStop.stopId != route.alarmModel.stop?.stopId) {
                                        route.alarmModel.stop = event.routeStop
                                        if (currentRoute == route) {
                                            updateCardState(true, false)
                                        }
                                    }
                                },
                                {},
                                {
                                    // When the stop stream completes, the card for the current
                                    // page shows the alarm as off.
                                    updateCardState(false, false)
                                }
                        ))
    }

    /**
     * For enabled, turnOffManually is passed to the controller's enable call. For disabled, it
     * picks USER or GONE_FROM_SCREEN as the turn-off reason.
     */
    internal fun setAlarmEnabled(enabled: Boolean, turnOffManually: Boolean) {
        if (enabled) {
            val currentRoute = this.currentRoute
            currentRoute.alarmModel.stop = GuidanceAlarmController.firstWarningStop(currentRoute)
            // Routes with an underground section are marked triggered, so updateCardState opens
            // the alarm panel at once.
            if (currentRoute.routeModel.routeSections.any { it.type == RouteModel.RouteSection.SectionType.UNDERGROUND }) {
                currentRoute.alarmModel.triggered = true
            }

            // Set before the controller starts, so stop events arriving later find their route.
            alarmRoute = currentRoute

            updateCardState(true, true)

            alarmController.enable(currentRoute, turnOffManually)

            analyticsSessionId = AlarmAnalyticsSender.currentTimeSeconds()

            subscribeToAlarmUpdates()
        } else {
            updateCardState(false, true)

            alarmController.disable(if (turnOffManually) GuidanceAlarmController.TurnOffReason.USER else GuidanceAlarmController.TurnOffReason.GONE_FROM_SCREEN)

            // Clearing the alarm composite drops only the alarm update subscriptions.
            alarmSubscriptions.clear()
        }
    }

    /**
     * Always acts on the current page, not on alarmRoute. requestGpsIfEnabled only decides whether
     * the loading state is shown.
     */
    private fun updateCardState(enabled: Boolean, requestGpsIfEnabled: Boolean) {
        val route = currentRoute
        route.alarmModel.enabled = enabled

        if (requestGpsIfEnabled) {
            cardView!!.showLoading()
        }

        // Disabling also clears the triggered flag, so the panel below is always hidden in that
        // case.
        if (!enabled) {
            route.alarmModel.triggered = false
        }

        if (route.alarmModel.triggered) {
            cardView!!.showAlarmPanel()
        } else {
            cardView!!.hideAlarmPanel()
        }

        // The stop name is shown only while the alarm is enabled.
        cardView!!.showAlarmStatus(enabled, if (enabled) route.alarmModel.stop?.name else null)
        cardView!!.showRouteDetails(route)
    }


    private fun isAlarmAvailable(route: RouteModel): Boolean {
        // All three must hold: transport must be enabled, the route must be mass transit, and at
        // least one of its sections must be supported by the alarm controller.
        return (settingsService.transportSettings.transportEnabled.value == State.ON
                && route.routeType == RouteType.MASSTRANSIT
                && route.routeSections.any { GuidanceAlarmController.isSupportedSection(it) })
    }


    private val currentRoute: ExtendedRouteModel
        get() = routes[pageChanges.value]

    private fun fitRouteToMap(rect: RelativeRect) {
        // Skipped while the user is handling the map. Otherwise it stops following the user
        // location so the camera move is not overridden, highlights the panel rect and moves to
        // the selected route's bounding box.
        if (pendingRouteIndex == null) {
            val selectedRouteIndex = pageChanges.value
            UserLocationController.stopFollowing(mapProxy.mapProxy.userLocationController)
            mapProxy.highlightRect(rect)
            val boundingBox = routes[selectedRouteIndex].routeModel.boundingBox
            val position = Position(boundingBox)
            mapProxy.moveCamera(position, RouteCardPresenterFitRouteToMapClosure(this, selectedRouteIndex))
            mapFitted = true
        }
    }

    private fun handleAnchor(anchor: Anchor) {
        // Only the hidden anchor counts as back on the map, and it also navigates there; any other
        // anchor reports OTHER.
        val onMap = cardView!!.hiddenAnchor == anchor
        cardStateListener.onCardStateChanged(if (onMap) CardStateListener.CardState.HIDDEN else CardStateListener.CardState.OTHER)
        if (onMap) {
            navigator.returnToMap()
        }
    }

    private fun logCardStateChanges(event: ReachedAnchorEvent) {
        // Only user-driven moves are logged, and anchors are compared by name. The opened,
        // collapsed and full anchors map to DEFAULT, MAP and LIST; any other anchor is ignored.
        if (event.isUserAction) {
            val name = event.anchor.name
            val state = when (name) {
                cardView!!.openedAnchor.name -> GenaAppAnalytics.RouteDetailsChangeStateState.DEFAULT
                cardView!!.collapsedAnchor.name -> GenaAppAnalytics.RouteDetailsChangeStateState.MAP
                cardView!!.fullAnchor.name -> GenaAppAnalytics.RouteDetailsChangeStateState.LIST
                else -> null
            }

            if (state != null) {
                M.changeRouteDetailsState(currentRoute.routeModel, state)
            }
        }
    }

    /**
     * Sections without transports are skipped, and duplicates and order are kept. Example: walk
     * (null), bus (A, B), tram (C) gives the line ids of A, B and C.
     */
    private fun getVehiclesLineId(route: RouteModel) =
            route.routeSections.asSequence()
                    .filter { it.transports != null }
                    .flatMap { it.transports.asSequence() }
                    .map { it.lineId }
                    .toList()

    internal val shouldShowSwipeTutorial: Boolean
        get() = settings.shouldShowSwipeTutorial() && !userScrolled && pageChanges.value != routes.lastIndex

    internal fun markUserScrolled() {
        userScrolled = true
    }

    /**
     * Switches the alarm off with the non-manual reason before leaving, and always reports the
     * back press as handled.
     */
    private fun handleBack(): Boolean {
        setAlarmEnabled(false, false)
        navigator.goBack()
        return true
    }

    private fun flipCurrentRouteBookmarkStatus() {
        val route = currentRoute

        // Requires the route to have a uri. first() takes one current value from each stream, so
        // the zip emits exactly once with the bookmark flag and the user.
        Single
                .zip(bookmarkRepository.isBookmarked(route.routeModel.uri!!).first().toSingle(),
                        userManager.users().first().toSingle()) { selected, user -> selected to user }
                .flatMap(RouteCardPresenterFlipCurrentRouteBookmarkStatusClosure2(this, route))
                .subscribe(
                        RouteCardPresenterFlipCurrentRouteBookmarkStatusClosure3(this, route),
                        RouteCardPresenterFlipCurrentRouteBookmarkStatusClosure4(route)
                )
    }
}

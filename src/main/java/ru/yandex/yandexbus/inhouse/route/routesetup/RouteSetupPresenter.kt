/*
 * Manages the route setup screen, where the user picks a departure and a destination, then sees
 * either route variants between them or suggests (saved places, recent addresses, favorite routes,
 * a bridges hint). Address changes, filter changes, a new time and explicit user requests all push
 * a value into reloadTrigger. routesData turns each trigger into a build through
 * routeBuildUseCase. Its results, or the prebuilt variants from args until the first rebuild,
 * become routeData and a list state. onAttach combines that list state with suggestsSubject and
 * the two addresses into viewStateSubject, which onStart renders and which also drives forecast
 * polling and shown-metrics. StateHelper carries the addresses, start source and expansion flag
 * across saveState and restoreState.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import android.os.Bundle
import com.yandex.mapkit.geometry.Point
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.route.RouteHistoryItem
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route.Route
import ru.yandex.yandexbus.inhouse.account.settings.State
import ru.yandex.yandexbus.inhouse.common.util.BooleanProperty
import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.domain.history.RouteAddressHistoryRepository
import ru.yandex.yandexbus.inhouse.extensions.combineLatest
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.model.PointType
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.model.route.BikeRouteModel
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel
import ru.yandex.yandexbus.inhouse.model.route.firstMasstransitSection
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseMvpPresenter
import ru.yandex.yandexbus.inhouse.place.AddPlaceInteractor
import ru.yandex.yandexbus.inhouse.repos.SavedPlaceRepository
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation
import ru.yandex.yandexbus.inhouse.repos.VehicleFiltersRepository
import ru.yandex.yandexbus.inhouse.route.RouteAddress
import ru.yandex.yandexbus.inhouse.route.preview.RouteCitiesInfoProvider
import ru.yandex.yandexbus.inhouse.route.routesetup.item.routes.MasstransitRouteItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.AddressHistoryItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.FavoriteRouteItem
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.RenameRouteInfo
import ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests.SavedPlaceItem
import ru.yandex.yandexbus.inhouse.service.BackNotificationService
import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService
import ru.yandex.yandexbus.inhouse.taxi.experiment.TaxiFeaturesExperiment
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.utils.datetime.DateTime
import ru.yandex.yandexbus.inhouse.view.adapter.Item
import ru.yandex.yandexbus.inhouse.ymaps.FollowYMapsAnalytics
import rx.Observable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import java.util.EnumMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * args supplies the initial end points, optional prebuilt route variants and the analytics build
 * source; the rest are collaborators the presenter only calls into.
 */
class RouteSetupPresenter(
        private val args: RouteSetupArgs,
        internal val navigator: RouteSetupContract.Navigator,
        private val routeAddressHistory: RouteAddressHistoryRepository,
        private val savedPlaceRepository: SavedPlaceRepository,
        private val addPlaceInteractor: AddPlaceInteractor,
        private val
        favoriteRoutesResolver: FavoriteRoutesResolveUseCase,
        internal val
        routeBuildUseCase: RouteBuildUseCase,
        private val
        userLocationUseCase: UserLocationUseCase,
        private val
        vehicleFiltersRepo: VehicleFiltersRepository,
        private val
        userManager: UserManager,
        internal val
        settingsService: SettingsService,
        private val
        routeCitiesInfoProvider: RouteCitiesInfoProvider,
        private val
        blockConverter: BlockConverter,
        private val
        forecastUseCase: GetForecastUseCase,
        internal val
        analyticsSender: RouteSetupAnalyticsSender,
        private val
        backNotificationService: BackNotificationService,
        private val
        taxiFeaturesExperiment: TaxiFeaturesExperiment,
        internal val
        followYMapsAnalytics: FollowYMapsAnalytics
) : BaseMvpPresenter<RouteSetupContract.View>
() {

    /**
     * Set to true whenever any reload trigger passes through routesData; handleBack then calls
     * navigator.goBack instead of navigator.close.
     */
    private var userInteracted = false
    /**
     * Last state handed to view.renderState, so an identical state is not rendered twice;
     * detachView nulls it so a newly attached view always gets a full render.
     */
    private var viewState: RouteSetupContract.ViewState? = null

    /**
     * Every value leads to the same rebuild in routesData, which never inspects which trigger
     * fired.
     */
    enum class ReloadTrigger {
        TIME_UPDATED, FILTERS_UPDATED, ADDRESS_UPDATED, USER_REQUEST
    }

    // null means that suggests are shown instead of routes
    internal val listStateSubject: BehaviorSubject<RouteSetupContract.ListState?> = BehaviorSubject.create()
    /**
     * A PublishSubject keeps no value, so a trigger emitted before routesData is subscribed in
     * onCreate is lost.
     */
    private val reloadTrigger: PublishSubject<ReloadTrigger> = PublishSubject.create()
    /**
     * True lifts the favorite routes limit from 3 to Int.MAX_VALUE; the value is also saved to and
     * restored from the bundle.
     */
    internal val routeListExpanded: BooleanProperty = BooleanProperty(false)

    /**
     * A missing fromPoint, or one without an address, becomes RouteAddress.empty; only the
     * departure can start flagged as user location, and the destination never does.
     */
    internal val departure: RouteWaypointProperty =
            RouteWaypointProperty(args.fromPoint.toRouteAddress(args.fromUserLocation))
    internal val destination: RouteWaypointProperty = RouteWaypointProperty(args.toPoint
            .toRouteAddress(false))


    /**
     * Snapshot of one build: the time and filters it was requested with, whether it is still
     * loading, the result and its list items, and whether the 15-minute expiration timer has fired
     * for it.
     */
    internal data class RouteData(
            val timeLimitation: TimeLimitation, val filters: Filters, val loading: Boolean = false,
            val routeVariants: RouteVariants? = null, val items: List<Item>? = null,
            val expired: Boolean = false) {

        val avoidCount: Int = filters.avoidTypes.size

        // validTime compares only the day of year of the limitation with the current moment; for
        // example, a time later today gives true and a time tomorrow gives false.
        fun toTimeState(limitation: TimeLimitation): RouteSetupContract.TimeState {
            val time = DateTime.now()
            val validTime = limitation.toDateTime().dayOfYear == time.dayOfYear
            return RouteSetupContract.TimeState(limitation.toDateTime(), limitation.timeType,
                    validTime)
        }

        // Order matters here: loading wins even if stale variants are present, Routes needs both
        // variants and items, and anything else (such as the onErrorReturn copy in routesData) is
        // shown as Error.
        fun toListState(): RouteSetupContract.ListState = when {
            loading -> RouteSetupContract.ListState.Loading(toTimeState(timeLimitation), avoidCount)
            routeVariants != null && items != null -> RouteSetupContract.ListState.Routes(
                    toTimeState(timeLimitation), avoidCount, items, expired)
            else -> RouteSetupContract.ListState.Error(toTimeState(timeLimitation), avoidCount)
        }
    }

    /**
     * Data class equality on the two sets is what lets onAttach skip a reload when the saved
     * filters have not really changed.
     */
    internal data class Filters(val acceptTypes: Set<VehicleType>, val avoidTypes: Set<VehicleType>) {

        companion object {
            /**
             * Each type in the map lands in exactly one set: State.ON goes to acceptTypes, any
             * other state to avoidTypes. For example, BUS→ON and TRAM→any other state give accept
             * {BUS}, avoid {TRAM} and avoidCount 1.
             */
            fun fromVehicleStates(typeStateMap: Map<VehicleType, State>): Filters {
                val acceptTypes = HashSet<VehicleType>()
                val avoidTypes = HashSet<VehicleType>()
                for ((type, state) in typeStateMap) {
                    (if (state == State.ON) acceptTypes else avoidTypes).add(type)
                }
                return Filters(acceptTypes, avoidTypes)
            }
        }
    }

    /**
     * Holds the latest published data; processRouteClick, timeClicked, convertToItems and
     * currentTimeLimitation read it, so it must be assigned before the matching list state is
     * emitted.
     */
    internal var routeData: RouteData = RouteData(createTimeLimitation(), createFilters())

    /**
     * A single transformer instance shared by every forecast subscription; it polls through
     * forecastTimer.
     */
    internal val forecastUpdater = ForecastUpdater()
    /**
     * Ticks every 60 s; ForecastUpdater adds startWith(0L), so the first forecast request is
     * immediate.
     */
    internal val forecastTimer = Observable.interval(60L, TimeUnit.SECONDS)

    /**
     * Fires every 15 minutes on the main thread; addExpiration maps each tick to an expired copy
     * of the built data.
     */
    private val expirationTimer = Observable.interval(ROUTES_EXPIRATION_TIME, TimeUnit.MILLISECONDS,
            AndroidSchedulers.mainThread())
    private val stateHelper: StateHelper = StateHelper()

    /**
     * Starts with empty lists and false flags. Each suggest source copies the current value and
     * replaces only its own field, so the sources do not erase each other's data.
     */
    internal val suggestsSubject: BehaviorSubject<RouteSetupContract.ListState.Suggests> = BehaviorSubject.create(
            RouteSetupContract.ListState.Suggests(emptyList(), emptyList(), false, emptyList(), false))

    /**
     * Seeded with the initial addresses and the empty suggests, so a view started before the
     * onAttach pipeline emits still receives a state.
     */
    internal val viewStateSubject: BehaviorSubject<RouteSetupContract.ViewState> = BehaviorSubject.create(
            RouteSetupContract.ViewState(departure.value, destination.value, suggestsSubject.value))
    /**
     * Falls back to ROUTING when args give no source; it is switched to ROUTING once the addresses
     * differ from args, and is saved and restored by StateHelper.
     */
    internal var routeStartSource: GenaAppAnalytics.RouteStartRoutingSource = args.buildSource
            ?: GenaAppAnalytics.RouteStartRoutingSource.ROUTING

    /**
     * The limit stream re-emits on every toggle of routeListExpanded, so the resolver receives 3
     * when collapsed and Int.MAX_VALUE when expanded.
     */
    private val favoriteRoutes: Observable<List<FavoriteRouteItem>> = favoriteRoutesResolver.favoriteRoutes(
            routeListExpanded.observe().map { expanded -> if (expanded) Int.MAX_VALUE else 3 })

    /**
     * Addresses, start source and expansion flag are put back before onCreate builds its pipelines
     * from the current property values.
     */
    override fun restoreState(savedInstanceState: Bundle) {
        super.restoreState(savedInstanceState)
        stateHelper.restore(savedInstanceState)
    }

    /**
     * Wires the view's event streams to handlers and builds the state the view renders; everything
     * here is registered through addToStopSubscriptions.
     */
    override fun onAttach(view: RouteSetupContract.View) {
        super.onAttach(view)

        val departureOutput = view.searchOutput()
        val destinationOutput = view.mapSearchOutput()
        // switchMap restarts the combination for every address pair. startWith(null) gives
        // combineLatest a list value even before listStateSubject has ever emitted; when the
        // subject already holds a value, that value follows right after. A null list state is
        // shown as the suggests, with saved places already used as an end removed.
        val viewStateSubscription = combineLatest(departure.observe(), destination.observe())
                .switchMap { (departureAddress, destinationAddress) ->
                    Observable.combineLatest(
                            listStateSubject.startWith(null as RouteSetupContract.ListState?),
                            suggestsSubject
                    ) { listState, suggests ->
                        RouteSetupContract.ViewState(departureAddress, destinationAddress,
                                listState ?: withoutRoutePlaces(suggests))
                    }
                }
                .subscribe {
                    viewStateSubject.onNext(it)
                }

        addToStopSubscriptions(viewStateSubscription,
                vehicleFiltersRepo.savedStates.observe().subscribe { states ->
                    if (bothEndsSet() && Filters.fromVehicleStates(states) != routeData.filters) {
                        // Sent only when both ends are set and the saved states map to other
                        // filters than the current data was built with, so re-saving the same
                        // states does not rebuild.
                        reloadTrigger.onNext(ReloadTrigger.FILTERS_UPDATED)
                    }
                },
                departureOutput.searchClicks.subscribe { handlePointClick(PointType.POINT_FROM) },
                departureOutput.submitClicks.subscribe { departure.reset() },
                destinationOutput.searchClicks.subscribe { handlePointClick(PointType.POINT_TO) },
                destinationOutput.submitClicks.subscribe { destination.reset() },
                view.departureClicks().subscribe { swapButtonClicked() },
                view.placeTypeSelected()
                        .withLatestFrom(userManager.users()) { placeType, user -> placeType to user }
                        .subscribe { (placeType, user) -> addPlaceClickHandler(placeType, user) },
                view.savedPlaceRemoves().subscribe(this::deletePlaceClickHandler),
                view.savedPlaceClicks().subscribe(this::placeClickHandler),
                view.addressHistoryItemClicks().subscribe(this::historyItemClickHandler),
                view.favoriteRouteClicks().filter { it.status == FavoriteRouteItem.Status.RESOLVE }
                        .subscribe(this::favoritesItemClickHandler),
                view.favoriteRouteRemoves().subscribe { routeItem -> deleteRoute(routeItem.route) },
                view.renameRouteRequests().subscribe(this::renameRoute),
                view.timeLimitationClicks().subscribe { routeListExpanded.setValue(true) },
                view.filtersClicks().subscribe { routeListExpanded.setValue(false) },
                view.bridgesHintClicks().subscribe {
                    navigator.openRouteSetupSearch()
                },
                view.retryClicks().subscribe {
                    settingsService.roadBridgingSettings.routeBridgingHintClosed.setValue(true)
                },
                view.routeSearchClicks().subscribe {
                    reloadTrigger.onNext(ReloadTrigger.USER_REQUEST)
                },
                view.routeSwitchClicks().subscribe { reloadTrigger.onNext(ReloadTrigger.USER_REQUEST) },
                view.swapClicks().subscribe {
                    departure.reset()
                    destination.reset()
                },
                Observable.merge(view.masstransitRouteClicks(), view.pedestrianRouteClicks(), view.taxiRouteClicks())
                        .subscribe { processRouteClick(it) },
                view.taxiRouteRequests().subscribe { processTaxiClick(it) },
                view.bikeRouteClicks().subscribe { processBikeClick(it) },
                view.outdatedHintClicks().subscribe { timeClicked() },
                view.backClicks().subscribe { filtersClicked() },
                view.destinationClicks().subscribe {
                    handleBack()
                }
        )
    }

    override fun onCreate() {
        super.onCreate()

        // The user's location fills an empty departure when no destination is known yet, or when
        // args explicitly asked to start from the user's location.
        if (departure.value.isEmpty() && (destination.value.isEmpty() || args.fromUserLocation)) {
            departure.change(userLocationUseCase.findUserLocationAddress()
                    .map { it.toRouteAddress(isUserLocation = true) })
        }
        // Routes opened from a long tap do not record their destination in the address history.
        if (!destination.value.isEmpty() && routeStartSource != GenaAppAnalytics.RouteStartRoutingSource.LONGTAP) {
            addDestinationPointToRouteHistory()
        }

        // Favorites are delivered on the main thread and also carry the current expansion flag
        // into the suggests.
        val favoritesSubscription = combineLatest(favoriteRoutes, routeListExpanded.observe())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (favorites, isExpanded) ->
                    suggestsSubject.onNext(suggestsSubject.value.copy(favoriteRoutes = favorites,
                            favoriteRoutesExpanded = isExpanded))
                }

        // These subscriptions live until destroy and keep routeData, listStateSubject and
        // suggestsSubject current, whether or not a view is attached.
        addToDestroySubscriptions(favoritesSubscription,
                routeAddressHistory.observeHistory()
                        .map { items -> items.map { AddressHistoryItem(it) } }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            suggestsSubject.onNext(suggestsSubject.value.copy(recentAddresses = it))
                        },
                combineLatest(savedPlaceRepository.homePlace, savedPlaceRepository.workPlace)
                        .subscribe { (home, work) ->
                            val savedPlaceItems = listOf(SavedPlaceItem(Place.Type.HOME, home),
                                    SavedPlaceItem(Place.Type.WORK, work))
                            // Always two items, HOME first and WORK second; an item's place may be
                            // null, which placeClickHandler ignores.
                            suggestsSubject.onNext(suggestsSubject.value.copy(savedPlaces = savedPlaceItems))
                        },
                bridgesHintVisibility()
                        .subscribe { hintVisible ->
                            suggestsSubject.onNext(suggestsSubject.value.copy(bridgesHintVisible = hintVisible))
                        },
                concatSwitch(initiallyBuiltRoutesData(), routesData())
                        .subscribe { routeData ->
                            val routeVariants = routeData.routeVariants
                            // Loading and error data carry no variants, so only finished builds
                            // are reported.
                            if (routeVariants != null) {
                                RouteSetupAnalyticsSender.sendRouteVariantsShown(routeVariants, routeStartSource,
                                        routeData.filters.avoidTypes)
                            }
                            // Stored first so that click handlers reading routeData act on the
                            // same data the list shows.
                            this.routeData = routeData
                            listStateSubject.onNext(routeData.toListState())
                        },
                combineLatest(departure.observe(), destination.observe())
                        // the routes passed in args are already built for the initial addresses
                        .skip(if (args.routeVariants != null) 1 else 0)
                        .distinctUntilChanged(::equalsIgnoringIsUserLocation)
                        .subscribe { (departureAddress, destinationAddress) ->
                            val bothDefined = !departureAddress.isEmpty() && !destinationAddress.isEmpty()
                            // Two empty addresses compare equal here, so a screen with no ends set
                            // falls into neither branch below.
                            val sameAddresses = departureAddress == destinationAddress
                            // Both ends set but equal to each other triggers nothing, and the
                            // previous list state stays in place.
                            if (bothDefined && !sameAddresses) {
                                // Once the user steers away from the route passed in args,
                                // analytics no longer attribute the build to the original source.
                                if (routeDiffersFromArgs(departureAddress, destinationAddress)) {
                                    routeStartSource = GenaAppAnalytics.RouteStartRoutingSource.ROUTING
                                }
                                // distinctUntilChanged above compares with isSamePlace, so a
                                // change that only flips the isUserLocation flag (see
                                // handlePointClick) does not reach this reload.
                                reloadTrigger.onNext(ReloadTrigger.ADDRESS_UPDATED)
                            } else if (!sameAddresses) {
                                // With one end missing, the saved filters are overwritten with a
                                // copy of the current states, the time returns to departure now,
                                // and null switches the list back to suggests.
                                vehicleFiltersRepo.savedStates.setValue(EnumMap(vehicleFiltersRepo.states.value))
                                setTimeLimitation(createTimeLimitation())
                                listStateSubject.onNext(null)
                            }
                        }
        )
    }

    /**
     * Only a destination that has an address is recorded; success and failure of the write are
     * both ignored.
     */
    private fun addDestinationPointToRouteHistory() {
        val destinationPoint = destination.value.routePoint
        val address = destinationPoint.address ?: return
        addToViewSubscriptions(
                routeAddressHistory.addItem(RouteHistoryItem.builder().title(address)
                        .latitude(destinationPoint.point.latitude).longitude(destinationPoint.point.longitude).build())
                        .subscribe({ }, { })
        )
    }

    /**
     * The hint shows only for the city whose id equals CityLocationInfo.PETERSBURG_ID, and only
     * until routeBridgingHintClosed becomes true.
     */
    private fun bridgesHintVisibility(): Observable<Boolean> {
        return combineLatest(
                settingsService.regionSettings.currentCity,
                settingsService.roadBridgingSettings.routeBridgingHintClosed.observe()
        ).map { (cityLocationInfo, hintClosed) ->
            !hintClosed && cityLocationInfo.id == CityLocationInfo.PETERSBURG_ID
        }
    }

    /**
     * Without prebuilt variants this is empty and concatSwitch simply waits for routesData.
     * Otherwise it emits a loading state, then the converted items, then expired copies from
     * addExpiration.
     */
    private fun initiallyBuiltRoutesData(): Observable<RouteData> {
        val routeVariants = args.routeVariants ?: return Observable.empty()
        return Single.concat(
                Single.just(RouteData(currentTimeLimitation(), createFilters(), loading = true)),
                convertToItems(routeVariants).map { items ->
                    RouteData(currentTimeLimitation(), createFilters(), routeVariants = routeVariants,
                            items = items)
                }
        ).compose(this::addExpiration)
    }

    /**
     * Each trigger builds a loading RouteData with a fresh time and the saved filters, and reads
     * both ends at that moment. switchMap drops a build still in flight when a new trigger
     * arrives. startWith shows loading first, and a failed build becomes loading=false without
     * variants, which toListState shows as Error.
     */
    private fun routesData(): Observable<RouteData> {
        return reloadTrigger
                .doOnNext { userInteracted = true }
                .map { RouteData(currentTimeLimitation(), createFilters(), loading = true) }
                .switchMap { loadingData ->
                    routeBuildUseCase.getRouteVariants(departure.value.routePoint, destination.value.routePoint,
                            loadingData.timeLimitation, loadingData.filters.avoidTypes.toList(),
                            loadingData.filters.acceptTypes.toList())
                            .flatMap { routeVariants ->
                                convertToItems(routeVariants).map { items ->
                                    loadingData.copy(loading = false, routeVariants = routeVariants,
                                            items = items)
                                }
                            }
                            .toObservable()
                            .compose(this::addExpiration)
                            .onErrorReturn { loadingData.copy(loading = false) }
                            .startWith(loadingData)
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    // emits the first source until the second one produces its first item
    private fun <T> concatSwitch(first: Observable<T>, second: Observable<T>): Observable<T> {
        // Shared between both sources: the first item of second sets it, and takeWhile on first
        // then completes first. For example, prebuilt routes stay on screen until the first reload
        // emits its loading state, after which their 15-minute expired copies are dropped.
        val switched = AtomicBoolean(false)
        return Observable.merge(
                first.takeWhile { !switched.get() },
                second.doOnNext { switched.set(true) }
        )
    }

    /**
     * In the JUMP_TO_TAXI_FROM_ROUTES experiment group, a taxi row opens the taxi route directly
     * instead of the variants screen.
     */
    private fun processRouteClick(routeModel: RouteModel) {
        if (taxiFeaturesExperiment.experimentGroup ==
                TaxiFeaturesExperiment.Group.JUMP_TO_TAXI_FROM_ROUTES &&
                routeModel is TaxiRouteModel) {
            processTaxiClick(routeModel)
            return
        }

        val routeData = routeData
        val routeVariants = routeData.routeVariants!!
        // indexOf gives the model's position among the built routes, or -1 when the model is not
        // found in them.
        RouteSetupAnalyticsSender.sendRouteShown(routeModel, routeVariants.routes.indexOf(routeModel))
        navigator.openRouteVariants(routeVariants, routeModel, routeData.filters.avoidTypes.toList(),
                routeData.timeLimitation)
    }

    private fun processTaxiClick(taxiRouteModel: TaxiRouteModel) {
        analyticsSender.taxiRouteClicked(taxiRouteModel)
        navigator.openTaxiRoute(taxiRouteModel)
    }

    /**
     * Bike routes are not shown in this app; the departure and destination points go to
     * navigator.showRoute after tracking the jump to maps.
     */
    internal fun processBikeClick(it: BikeRouteModel) {
        followYMapsAnalytics.trackGotoMaps(GenaAppAnalytics.BustomapsCardCard.ROUTE)
        navigator.showRoute(it.departure.point, it.destination.point)
    }

    /**
     * Rendering, the back listener, forecasts and metrics are all tied to the visible view through
     * addToViewSubscriptions.
     */
    override fun onStart() {
        super.onStart()

        val viewStateSubscription = viewStateSubject.subscribe {
            if (viewState != it) {
                viewState = it
                view.renderState(it)
            }
        }
        addToViewSubscriptions(viewStateSubscription,
                backNotificationService.addListener(object : BackNotificationService.BackEventListener {
                    override fun onBackEvent(): Boolean {
                        // A system back press is reported as SYSBACK before navigation.
                        RouteSetupAnalyticsSender.sendRouteBackAction(routeStartSource, GenaAppAnalytics.RouteBackAction.SYSBACK)
                        // handleBack always returns true, so the back event is always consumed
                        // here.
                        return handleBack()
                    }
                })
        )

        startForecasts()
        startVisibleMetrics()
    }

    /**
     * Forecast polling runs only while the list shows Routes. distinctUntilChanged restarts
     * polling only when the route items change, and switchMap stops the old polling when they
     * change or when suggests replace the list (null maps to empty).
     */
    private fun startForecasts() {
        addToViewSubscriptions(
                viewStateSubject
                        .map { (it.listState as? RouteSetupContract.ListState.Routes)?.routes }
                        .distinctUntilChanged()
                        .switchMap { items ->
                            if (items == null) Observable.empty<Any?>()
                            else Observable.just(items).compose(forecastUpdater)
                        }
                        .subscribe()
        )
    }

    /**
     * Saved places are reported each time the shown suggests carry a different saved-place list.
     * Routes are reported each time the list state changes while routes are shown.
     */
    private fun startVisibleMetrics() {
        addToViewSubscriptions(
                viewStateSubject
                        .map { it.listState }
                        .ofType(RouteSetupContract.ListState.Suggests::class.java)
                        .map { it.savedPlaces }
                        .distinctUntilChanged()
                        .subscribe { savedPlaces ->
                            analyticsSender.savedPlacesShown(savedPlaces)
                        },
                viewStateSubject
                        .filter { it.listState is RouteSetupContract.ListState.Routes }
                        .distinctUntilChanged { previous, current -> previous.listState == current.listState }
                        .subscribe { state ->
                            analyticsSender.routesShown(state.listState, routeStartSource)
                        }
        )
    }

    override fun saveState(outState: Bundle) {
        super.saveState(outState)
        // The addresses and flags are written from the current property values, not from the last
        // rendered view state.
        stateHelper.save(outState)
    }

    override fun detachView() {
        // Cleared before the base class detaches so that the next onStart renders even an
        // unchanged state.
        viewState = null
        super.detachView()
    }

    /**
     * Fetches region info for all routes, then converts each block, in block order, into zero or
     * more items. The when covers every EtaBlock subtype handled here. The time limitation is read
     * from routeData when the region info arrives.
     */
    internal fun convertToItems(routeVariants: RouteVariants): Single<List<Item>> {
        return routeCitiesInfoProvider.routeRegionsInfo(routeVariants.routes).map { routeRegionsInfo ->
            val timeLimitation = routeData.timeLimitation
            val items = arrayListOf<Item>().apply {
                routeVariants.blocks.forEach {
                    val itemsToAdd = when (it) {
                        is EtaBlock.Masstransit -> blockConverter.convertMasstransit(it,
                                timeLimitation, routeRegionsInfo)
                        is EtaBlock.FilteredMasstransit -> BlockConverter.convertFilteredMasstransit(it,
                                timeLimitation, routeRegionsInfo)
                        is EtaBlock.NotOperatingNowMasstransit -> blockConverter.convertNotOperatingNowMasstransit(it,
                                timeLimitation, routeVariants.filteredMasstransit != null, routeRegionsInfo)
                        is EtaBlock.NotOperatingNowFilteredMasstransit -> BlockConverter.convertNotOperatingNowFilteredMasstransit(it,
                                timeLimitation, routeRegionsInfo)
                        is EtaBlock.
                                Pedestrian -> blockConverter.convertPedestrian(it, timeLimitation)
                        is EtaBlock.Taxi -> blockConverter.convertTaxi(it, timeLimitation)
                        is EtaBlock.Bike -> blockConverter.convertBike(it, timeLimitation)
                    }
                    // Items keep block order, so the list order follows routeVariants.blocks.
                    addAll(itemsToAdd)
                }
            }
            items as List<Item>
        }.map { items -> if (items.isNotEmpty()) items else emptyList() }
    }

    /**
     * A chosen time that is still in the future is kept; one already in the past is replaced by
     * departure now. For example, departure at 18:00 is kept for a reload at 17:00, but at 18:05
     * it becomes now.
     */
    private fun currentTimeLimitation(): TimeLimitation {
        return if (routeData.timeLimitation.timeMillis < System.currentTimeMillis()) createTimeLimitation()
        else routeData.timeLimitation
    }

    /**
     * Changes only the time; the list is not rebuilt until a reload trigger fires.
     */
    private fun setTimeLimitation(timeLimitation: TimeLimitation) {
        routeData = routeData.copy(timeLimitation = timeLimitation)
    }

    private fun isPlaceTypeInRoute(type: Place.Type): Boolean {
        return departure.value.placeType == type || destination.value.placeType == type
    }

    /**
     * Hides HOME or WORK when it is already an end. It returns the same instance when nothing is
     * removed, so downstream equality checks see no change.
     */
    private fun withoutRoutePlaces(
            suggests: RouteSetupContract.ListState.Suggests): RouteSetupContract.ListState.Suggests {
        val savedPlaces = suggests.savedPlaces.filter { !isPlaceTypeInRoute(it.type) }
        return if (suggests.savedPlaces == savedPlaces) suggests else suggests.copy(savedPlaces = savedPlaces)
    }

    /**
     * A new destination always counts as a difference. A user-location departure counts as the
     * same when args had no from point but asked for the user's location; any other departure is
     * compared by route point.
     */
    private fun routeDiffersFromArgs(departureAddress: RouteAddress, destinationAddress: RouteAddress): Boolean {
        if (destinationAddress.routePoint != args.toPoint) {
            return true
        }
        if (args.fromPoint == null && args.fromUserLocation && departureAddress.isUserLocation) {
            return false
        }
        return departureAddress.routePoint != args.fromPoint
    }

    /**
     * Bundle keys are shared between save and restore; a missing address restores as
     * RouteAddress.empty, and a missing expansion flag as false.
     */
    inner class StateHelper {

        fun restore(bundle: Bundle) {
            val departureAddress =
                    bundle.getParcelable<RouteAddress>("key_route_setup_departure") ?: RouteAddress.empty
            // Assigns only when the value differs, so an unchanged address is not set again.
            if (departureAddress != departure.value) {
                departure.value = departureAddress
            }

            val destinationAddress =
                    bundle.getParcelable<RouteAddress>("key_route_setup_destination") ?: RouteAddress.empty
            if (destinationAddress != destination.value) {
                destination.value = destinationAddress
            }

            // A missing source leaves the value set from args unchanged.
            val startSource = bundle
                    .getSerializable("key_route_setup_source") as GenaAppAnalytics.RouteStartRoutingSource?
            if (startSource != null) {
                routeStartSource = startSource
            }
            val favoritesListExpanded = bundle
                    .getBoolean("key_route_setup_favorites_list_expanded", false)
            routeListExpanded.setValue(favoritesListExpanded)
        }

        fun save(bundle: Bundle) {
            bundle.putParcelable("key_route_setup_departure", departure.value)
            bundle.putParcelable("key_route_setup_destination", destination.value)
            bundle.putSerializable("key_route_setup_source", routeStartSource)
            bundle.putBoolean("key_route_setup_favorites_list_expanded", routeListExpanded.value)
        }
    }

    /**
     * Flattens the route list and keeps masstransit items that have a first masstransit section.
     * For each one it polls the forecast immediately and then every 60 s, pushing each result into
     * that item's vehicleSubject. An error drops only that tick, because onErrorResumeNext sits
     * inside switchMap.
     */
    internal inner class ForecastUpdater : Observable.Transformer<List<Item>, Any?> {
        override fun call(itemsObservable: Observable<List<Item>>): Observable<Any?> {
            return itemsObservable
                    .flatMapIterable { list -> list }
                    .filter { it is MasstransitRouteItem && it.route.firstMasstransitSection != null }
                    .cast(MasstransitRouteItem::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap { masstransitRouteItem ->
                        forecastTimer.startWith(0L).switchMap {
                            // The !! holds because the filter above admits only items with a
                            // non-null first masstransit section.
                            forecastUseCase.forecast(masstransitRouteItem.route.firstMasstransitSection!!)
                                    .doOnSuccess { masstransitRouteItem.vehicleSubject.onNext(it) }.toObservable()
                                    .onErrorResumeNext(Observable.empty())
                        }
                    }
        }
    }

    private fun createFilters(): Filters {
        // Reads the saved states, not the working states that onCreate copies into them when an
        // end is cleared.
        val map = vehicleFiltersRepo.savedStates.value
        return Filters.fromVehicleStates(map)
    }

    /**
     * Clicking an end that is the user's location turns it into a plain address at the same point
     * instead of opening search. Otherwise a picker opens: user location is offered only when the
     * other end isn't the user location, and HOME and WORK are hidden when a saved-place point is
     * being picked or the place is already an end.
     */
    internal fun handlePointClick(pointType: PointType) {
        val property = if (pointType == PointType.POINT_FROM) departure else destination
        val address = property.value
        if (address.isUserLocation) {
            property.value = RouteAddress(address.routePoint, false, null)
            return
        }
        val otherProperty = if (property == departure) destination else departure
        val otherIsUserLocation = otherProperty.value.isUserLocation
        val isSavedPlacePoint = pointType == PointType.POINT_HOME_ADDRESS ||
                pointType == PointType.POINT_WORK_ADDRESS
        addToDestroySubscriptions(
                requestRouteAddress(pointType, !otherIsUserLocation,
                        !isSavedPlacePoint && !isPlaceTypeInRoute(Place.Type.HOME),
                        !isSavedPlacePoint && !isPlaceTypeInRoute(Place.Type.WORK))
                        .subscribe({ newAddress ->
                            if (otherIsUserLocation && newAddress.isSamePlace(otherProperty.value)) {
                                otherProperty.reset()
                            }
                            property.value = newAddress
                        }, { })
        )
    }

    /**
     * A null result from the navigator (nothing chosen) is filtered out, so subscribers see only
     * real addresses.
     */
    private fun requestRouteAddress(pointType: PointType, allowUserLocation: Boolean, showHome: Boolean,
                                    showWork: Boolean): Observable<RouteAddress> {
        return navigator.observeRouteAddress(pointType, allowUserLocation, showHome, showWork)
                .concatMap { address ->
                    if (address != null) Observable.just(address) else Observable.empty()
                }
    }

    /**
     * Both assignments emit, but the pair pipeline compares by place, and swapped different
     * addresses still count as a change and trigger a reload.
     */
    private fun swapButtonClicked() {
        RouteSetupAnalyticsSender.sendRoutePointsSwapped()
        val departureAddress = departure.value
        departure.value = destination.value
        destination.value = departureAddress
    }

    /**
     * The login result is reported only when the user was unauthorized; errors are ignored.
     */
    internal fun addPlaceClickHandler(placeType: Place.Type, user: User) {
        addToDestroySubscriptions(addPlaceInteractor.loginThenAddPlace(user, placeType)
                .subscribe({ result ->
                    if (user is User.Unauthorized) RouteSetupAnalyticsSender.sendAuthorizedLogin(result.first)
                }, { }))
    }

    /**
     * Opens the picker with the current time. A null selection is dropped. With both ends set, the
     * new time triggers a rebuild; otherwise it is only stored, and currentTimeLimitation keeps it
     * while it lies in the future.
     */
    internal fun timeClicked() {
        val timeLimitation = routeData.timeLimitation
        RouteSetupAnalyticsSender.sendTimeLimitationSelected(timeLimitation)
        addToDestroySubscriptions(navigator.observeTimeLimitation(timeLimitation)
                .concatMap { selected ->
                    if (selected != null) Observable.just(selected) else Observable.empty()
                }
                .subscribe({ selected ->
                    setTimeLimitation(selected)
                    if (bothEndsSet()) reloadTrigger.onNext(ReloadTrigger.TIME_UPDATED)
                }, { }))
    }

    /** Routes are built only between two set ends. */
    private fun bothEndsSet() = !departure.value.isEmpty() && !destination.value.isEmpty()

    internal fun filtersClicked() {
        navigator.openRouteSetupPlaces()
    }

    /**
     * Before any reload trigger the screen is closed; after one, navigation goes back instead. It
     * always reports the event as handled.
     */
    internal fun handleBack(): Boolean {
        if (userInteracted) {
            navigator.goBack()
        } else {
            navigator.close()
        }
        return true
    }

    internal fun deletePlaceClickHandler(savedPlaceItem: SavedPlaceItem) {
        val mapPlace = savedPlaceItem.place
        if (mapPlace != null) RouteSetupAnalyticsSender.sendPlaceSelected(mapPlace)
        // The place is removed by its type alone, whether or not the item had a place.
        savedPlaceRepository.remove(savedPlaceItem.type)
    }

    internal fun placeClickHandler(savedPlaceItem: SavedPlaceItem) {
        // An item with no place does nothing.
        val mapPlace = savedPlaceItem.place ?: return
        RouteSetupAnalyticsSender.sendMyPointSelected(mapPlace)
        val departureAddress = departure.value
        // An empty departure takes the place; otherwise the destination does, unless the departure
        // already holds this place type. For example, a HOME departure with WORK clicked sets the
        // destination, while HOME clicked changes nothing.
        when {
            departureAddress.isEmpty() -> departure
            departureAddress.placeType != mapPlace.type -> destination
            else -> null
        }?.setValue(RouteAddress(
                RoutePoint(mapPlace.position, mapPlace.addressLine),
                placeType = mapPlace.type))
    }

    internal fun historyItemClickHandler(addressHistoryItem: AddressHistoryItem) {
        RouteSetupAnalyticsSender.sendHistoryItemSelected(addressHistoryItem)
        // The bookmark is written back to history, and any result or error is ignored.
        addToViewSubscriptions(routeAddressHistory.addItem(addressHistoryItem.bookmark)
                .subscribe({}, {}))

        val routeHistoryItem = addressHistoryItem.bookmark
        val address = RouteAddress(
                RoutePoint(Point(routeHistoryItem.latitude, routeHistoryItem.longitude),
                        routeHistoryItem.title))

        // An address already used as either end changes nothing; otherwise it fills an empty
        // departure, and else replaces the destination.
        when {
            departure.value == address -> null
            destination.value == address -> null
            departure.value.isEmpty() -> departure
            else -> destination
        }?.setValue(address)
    }

    internal fun favoritesItemClickHandler(favoriteRouteItem: FavoriteRouteItem) {
        RouteSetupAnalyticsSender.sendRouteStarted(favoriteRouteItem.routeModel)
        navigator.openRoute(favoriteRouteItem.routeModel)
    }

    /**
     * The analytics call is made with the first user emitted; the deletion is then delegated to
     * the resolver.
     */
    internal fun deleteRoute(route: Route) {
        userManager.users().first().subscribe(analyticsSender.favoriteRouteDeleted(route))
        favoriteRoutesResolver.deleteRoute(route)
    }

    internal fun renameRoute(info: RenameRouteInfo) {
        val route = info.routeInfo.route
        // The new title is reported with the first user emitted, then the rename is delegated to
        // the resolver.
        userManager.users().first().subscribe(analyticsSender.favoriteRouteRenamed(info.newTitle, route))
        favoriteRoutesResolver.renameRoute(route, info.newTitle)
    }

    /**
     * Data without variants passes through once. Data with variants is emitted, then emitted again
     * as expired on every timer tick, for example at 10:15, 10:30 and so on for a build at 10:00.
     * In routesData the ticks stop when switchMap moves to a new trigger.
     */
    internal fun addExpiration(
            routeDataObservable: Observable<RouteData>): Observable<RouteData> {
        return routeDataObservable.flatMap { routeData ->
            if (routeData.routeVariants == null) {
                Observable.just(routeData)
            } else {
                expirationTimer
                        .map { routeData.copy(expired = true) }
                        .startWith(routeData)
            }
        }
    }

    /**
     * Comparing with isSamePlace lets a change of only the user-location flag on the same point
     * count as no change.
     */
    private fun equalsIgnoringIsUserLocation(
            previous: Pair<RouteAddress, RouteAddress>, current: Pair<RouteAddress, RouteAddress>): Boolean {
        return (previous.first.isSamePlace(current.first)) && (previous.second.isSamePlace(current.second))
    }

    companion object {
        /**
         * Fifteen minutes in milliseconds, the period of expirationTimer.
         */
        private val ROUTES_EXPIRATION_TIME: Long = TimeUnit.MINUTES.toMillis(15L)

        /**
         * Departure at the current moment; currentTimeLimitation uses this as soon as a chosen
         * time has passed.
         */
        private fun createTimeLimitation(): TimeLimitation {
            return TimeLimitation.departureAt(System.currentTimeMillis(), true)
        }

        /**
         * Needs both a point and an address, otherwise it gives RouteAddress.empty; the flag is
         * stored as given.
         */
        private fun RoutePoint?.toRouteAddress(isUserLocation: Boolean): RouteAddress {
            return if (this != null && address != null) {
                RouteAddress(this, isUserLocation)
            } else RouteAddress.empty
        }
    }
}

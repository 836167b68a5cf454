package ru.yandex.yandexbus.inhouse.route.routesetup

import android.os.Bundle
import com.yandex.mapkit.geometry.Point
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

class RouteSetupPresenter(
        private val args: RouteSetupArgs,
        private val navigator: RouteSetupContract.Navigator,
        private val routeAddressHistory: RouteAddressHistoryRepository,
        private val savedPlaceRepository: SavedPlaceRepository,
        private val addPlaceInteractor: AddPlaceInteractor,
        private val
        favoriteRoutesResolver: FavoriteRoutesResolveUseCase,
        private val
        routeBuildUseCase: RouteBuildUseCase,
        private val
        userLocationUseCase: UserLocationUseCase,
        private val
        vehicleFiltersRepo: VehicleFiltersRepository,
        private val
        userManager: UserManager,
        private val
        settingsService: SettingsService,
        private val
        routeCitiesInfoProvider: RouteCitiesInfoProvider,
        private val
        blockConverter: BlockConverter,
        private val
        forecastUseCase: GetForecastUseCase,
        private val
        analyticsSender: RouteSetupAnalyticsSender,
        private val
        backNotificationService: BackNotificationService,
        private val
        taxiFeaturesExperiment: TaxiFeaturesExperiment,
        private val
        followYMapsAnalytics: FollowYMapsAnalytics
) : BaseMvpPresenter<RouteSetupContract.View>
() {

    private var userInteracted = false
    private var viewState: RouteSetupContract.ViewState? = null

    enum class ReloadTrigger {
        TIME_UPDATED, FILTERS_UPDATED, ADDRESS_UPDATED, USER_REQUEST
    }

    // null means that suggests are shown instead of routes
    private val listStateSubject: BehaviorSubject<RouteSetupContract.ListState?> = BehaviorSubject.create()
    private val reloadTrigger: PublishSubject<ReloadTrigger> = PublishSubject.create()
    private val routeListExpanded: BooleanProperty = BooleanProperty(false)

    private val departure: RouteWaypointProperty =
            RouteWaypointProperty(args.departure.toRouteAddress(args.useUserLocation))
    private val destination: RouteWaypointProperty = RouteWaypointProperty(args.destination
            .toRouteAddress(false))


    internal data class RouteData(
            val timeLimitation: TimeLimitation, val filters: Filters, val loading: Boolean = false,
            val routeVariants: RouteVariants? = null, val items: List<Item>? = null,
            val expired: Boolean = false) {

        val avoidCount: Int = filters.avoidTypes.size

        fun toTimeState(limitation: TimeLimitation): RouteSetupContract.TimeState {
            val time = DateTime.now()
            // The chosen time is valid only on today's day of year. The year is not compared, so a
            // date exactly a year away would also pass.
            val validTime = limitation.toDateTime().dayOfYear == time.dayOfYear
            return RouteSetupContract.TimeState(limitation.toDateTime(), limitation.timeType,
                    validTime)
        }

        // Loading wins over any variants present. Both variants and items are needed to show
        // routes; anything else is shown as an error.
        fun toListState(): RouteSetupContract.ListState = when {
            loading -> RouteSetupContract.ListState.Loading(toTimeState(timeLimitation), avoidCount)
            routeVariants != null && items != null -> RouteSetupContract.ListState.Routes(
                    toTimeState(timeLimitation), avoidCount, items, expired)
            else -> RouteSetupContract.ListState.Error(toTimeState(timeLimitation), avoidCount)
        }
    }

    internal data class Filters(val acceptTypes: Set<VehicleType>, val avoidTypes: Set<VehicleType>) {

        companion object {
            /**
             * Any state other than ON counts as avoided. Every type in the map lands in exactly
             * one set.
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

    private var routeData: RouteData = RouteData(createTimeLimitation(), createFilters())

    private val forecastUpdater = ForecastUpdater()
    private val forecastTimer = Observable.interval(60L, TimeUnit.SECONDS)

    private val expirationTimer = Observable.interval(ROUTES_EXPIRATION_TIME, TimeUnit.MILLISECONDS,
            AndroidSchedulers.mainThread())
    private val stateHelper: StateHelper = StateHelper()

    private val suggestsSubject: BehaviorSubject<RouteSetupContract.ListState.Suggests> = BehaviorSubject.create(
            RouteSetupContract.ListState.Suggests(emptyList(), emptyList(), false, emptyList(), false))

    private val viewStateSubject: BehaviorSubject<RouteSetupContract.ViewState> = BehaviorSubject.create(
            RouteSetupContract.ViewState(departure.get(), destination.get(), suggestsSubject.value))
    private var routeStartSource: GenaAppAnalytics.RouteStartRoutingSource = args.source
            ?: GenaAppAnalytics.RouteStartRoutingSource.ROUTING

    private val favoriteRoutes: Observable<List<FavoriteRouteItem>> = favoriteRoutesResolver.favoriteRoutes(
            routeListExpanded.value().map { expanded -> if (expanded) Int.MAX_VALUE else 3 })

    override fun markRestored(savedInstanceState: Bundle) {
        super.markRestored(savedInstanceState)
        stateHelper.restore(savedInstanceState)
    }

    override fun onAttach(view: RouteSetupContract.View) {
        super.onAttach(view)

        val departureOutput = view.departureOutput()
        val destinationOutput = view.destinationOutput()
        val viewStateSubscription = combineLatest(departure.value(), destination.value())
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
                vehicleFiltersRepo.localFilters.value().subscribe { states ->
                    if (Filters.fromVehicleStates(states) != routeData.filters) {
                        reloadTrigger.onNext(ReloadTrigger.FILTERS_UPDATED)
                    }
                },
                departureOutput.searchClicks().subscribe { handlePointClick(PointType.POINT_FROM) },
                departureOutput.submitClicks().subscribe { departure.clear() },
                destinationOutput.searchClicks().subscribe { handlePointClick(PointType.POINT_TO) },
                destinationOutput.submitClicks().subscribe { destination.clear() },
                view.reverseRouteClicks().subscribe { swapButtonClicked() },
                view.addPlaceClicks()
                        .withLatestFrom(userManager.currentUser()) { placeType, user -> placeType to user }
                        .subscribe { (placeType, user) -> addPlaceClickHandler(placeType, user) },
                view.deletePlaceClicks().subscribe(this::deletePlaceClickHandler),
                view.placeClicks().subscribe(this::placeClickHandler),
                view.historyItemClicks().subscribe(this::historyItemClickHandler),
                view.favoriteRouteClicks().filter { it.resolvedRoute != null }
                        .subscribe(this::favoritesItemClickHandler),
                view.deleteRouteClicks().subscribe { routeItem -> deleteRoute(routeItem.route) },
                view.renameRouteRequests().subscribe(this::renameRoute),
                view.expandRouteListClicks().subscribe { routeListExpanded.set(true) },
                view.collapseRouteListClicks().subscribe { routeListExpanded.set(false) },
                view.bridgesHintDetailsClicks().subscribe {
                    navigator.toBridgesDetails()
                },
                view.bridgesHintCloseClicks().subscribe {
                    settingsService.roadBridgingHintClosed().set(true)
                },
                view.refreshRequests().subscribe {
                    reloadTrigger.onNext(ReloadTrigger.USER_REQUEST)
                },
                view.retryOnNetworkErrorClicks().subscribe { reloadTrigger.onNext(ReloadTrigger.USER_REQUEST) },
                view.resetClicks().subscribe {
                    departure.clear()
                    destination.clear()
                },
                Observable.merge(view.masstransitRouteClicks(), view.pedestrianRouteClicks(), view.taxiRouteClicks())
                        .subscribe { processRouteClick(it) },
                view.requestTaxiClicks().subscribe { processTaxiClick(it) },
                view.bikeRouteClicks().subscribe { processBikeClick(it) },
                view.timeClicks().subscribe { timeClicked() },
                view.filtersClicks().subscribe { filtersClicked() },
                view.backClicks().subscribe {
                    handleBack()
                }
        )
    }

    override fun onCreate() {
        super.onCreate()

        // The user location is looked up when there is no departure and either no destination or
        // args ask for the location.
        if (departure.isEmpty() && (destination.isEmpty() || args.useUserLocation)) {
            departure.change(userLocationUseCase.findUserLocation()
                    .map { it.toRouteAddress(isUserLocation = true) })
        }
        // A destination that came from a long tap is not written to address history.
        if (!destination.isEmpty() && routeStartSource != GenaAppAnalytics.RouteStartRoutingSource.LONGTAP) {
            addDestinationPointToRouteHistory()
        }

        val favoritesSubscription = combineLatest(favoriteRoutes, routeListExpanded.value())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (favorites, isExpanded) ->
                    suggestsSubject.onNext(suggestsSubject.value.copy(favorites = favorites,
                            favoritesExpanded = isExpanded))
                }

        addToDestroySubscriptions(favoritesSubscription,
                routeAddressHistory.addresses()
                        .map { items -> items.map { AddressHistoryItem(it) } }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            suggestsSubject.onNext(suggestsSubject.value.copy(history = it))
                        },
                combineLatest(savedPlaceRepository.home, savedPlaceRepository.work)
                        .subscribe { (home, work) ->
                            val savedPlaceItems = listOf(SavedPlaceItem(Place.Type.HOME, home),
                                    SavedPlaceItem(Place.Type.WORK, work))
                            suggestsSubject.onNext(suggestsSubject.value.copy(savedPlaces = savedPlaceItems))
                        },
                bridgesHintVisibility()
                        .subscribe { hintVisible ->
                            suggestsSubject.onNext(suggestsSubject.value.copy(bridgesHintVisible = hintVisible))
                        },
                concatSwitch(initiallyBuiltRoutesData(), routesData())
                        .subscribe { routeData ->
                            val routeVariants = routeData.routeVariants
                            if (routeVariants != null) {
                                analyticsSender.routesBuilt(routeVariants, routeStartSource,
                                        routeData.filters.avoidTypes)
                            }
                            this.routeData = routeData
                            listStateSubject.onNext(routeData.toListState())
                        },
                combineLatest(departure.value(), destination.value())
                        // the routes passed in args are already built for the initial addresses
                        .skip(if (args.routeVariants != null) 1 else 0)
                        .distinctUntilChanged(::equalsIgnoringIsUserLocation)
                        .subscribe { (departureAddress, destinationAddress) ->
                            val bothDefined = !departureAddress.isEmpty() && !destinationAddress.isEmpty()
                            val sameAddresses = departureAddress == destinationAddress
                            // Equal non-empty addresses do nothing at all, so the current list
                            // state stays as it is.
                            if (bothDefined && !sameAddresses) {
                                // Analytics count any route built after the addresses change as
                                // started from routing, not from the original source.
                                if (routeDiffersFromArgs(departureAddress, destinationAddress)) {
                                    routeStartSource = GenaAppAnalytics.RouteStartRoutingSource.ROUTING
                                }
                                reloadTrigger.onNext(ReloadTrigger.ADDRESS_UPDATED)
                            } else if (!sameAddresses) {
                                // Runs when one address is empty: the session's filters go back to
                                // the saved ones, the time goes back to "arrive now", and the list
                                // switches to suggests.
                                vehicleFiltersRepo.localFilters.set(EnumMap(vehicleFiltersRepo.savedFilters.get()))
                                setTimeLimitation(createTimeLimitation())
                                listStateSubject.onNext(null)
                            }
                        }
        )
    }

    private fun addDestinationPointToRouteHistory() {
        val destinationPoint = destination.get().point
        val address = destinationPoint.address ?: return
        addToViewSubscriptions(
                routeAddressHistory.addToHistory(address, destinationPoint.point)
                        .subscribe({ }, { })
        )
    }

    private fun bridgesHintVisibility(): Observable<Boolean> {
        return combineLatest(
                settingsService.cityLocationInfo().value(),
                settingsService.roadBridgingHintClosed().value()
        ).map { (cityLocationInfo, hintClosed) ->
            !hintClosed && cityLocationInfo.id == CityLocationInfo.PETERSBURG_ID
        }
    }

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

    private fun routesData(): Observable<RouteData> {
        return reloadTrigger
                .doOnNext { userInteracted = true }
                .map { RouteData(currentTimeLimitation(), createFilters(), loading = true) }
                .switchMap { loadingData ->
                    routeBuildUseCase.buildRoutes(departure.get(), destination.get(),
                            loadingData.timeLimitation, loadingData.filters.acceptTypes,
                            loadingData.filters.avoidTypes)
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
        // One flag per call; it is set from the second stream and read by the first, so it may be
        // touched from different threads.
        val switched = AtomicBoolean(false)
        // Only the first source is cut short by the flag; the second runs unchanged. Once any
        // reload emits, the initial args-based stream stops at its next item, so a late expiry
        // tick from the initial routes can no longer overwrite freshly loaded data.
        return Observable.merge(
                first.takeWhile { !switched.get() },
                second.doOnNext { switched.set(true) }
        )
    }

    private fun processRouteClick(routeModel: RouteModel) {
        if (taxiFeaturesExperiment.group() ==
                TaxiFeaturesExperiment.Group.JUMP_TO_TAXI_FROM_ROUTES &&
                routeModel is TaxiRouteModel) {
            processTaxiClick(routeModel)
            return
        }

        val routeData = routeData
        val routeVariants = routeData.routeVariants!!
        analyticsSender.routeClicked(routeModel, routeVariants.routes.indexOf(routeModel))
        navigator.openRouteVariants(routeVariants, routeModel, routeData.filters.avoidTypes.toList(),
                routeData.timeLimitation)
    }

    private fun processTaxiClick(taxiRouteModel: TaxiRouteModel) {
        analyticsSender.taxiRouteClicked(taxiRouteModel)
        navigator.openTaxiRoute(taxiRouteModel)
    }

    private fun processBikeClick(it: BikeRouteModel) {
        followYMapsAnalytics.logBustomapsCard(GenaAppAnalytics.BustomapsCardCard.ROUTE)
        navigator.showRoute(it.departure.point, it.destination.point)
    }

    override fun onStart() {
        super.onStart()

        val viewStateSubscription = viewStateSubject.subscribe {
            // Renders only on a real change. detachView clears the cache, so a view that
            // reattaches gets a full render.
            if (viewState != it) {
                viewState = it
                view.renderState(it)
            }
        }
        addToViewSubscriptions(viewStateSubscription,
                backNotificationService.addListener(object : BackNotificationService.BackEventListener {
                    override fun onBackEvent(): Boolean {
                        analyticsSender.back(routeStartSource, GenaAppAnalytics.RouteBackAction.SYSBACK)
                        // Always returns true, so a system back is always consumed here.
                        return handleBack()
                    }
                })
        )

        startForecasts()
        startVisibleMetrics()
    }

    private fun startForecasts() {
        addToViewSubscriptions(
                viewStateSubject
                        .map { (it.listState as? RouteSetupContract.ListState.Routes)?.items }
                        .distinctUntilChanged()
                        .switchMap { items ->
                            if (items == null) Observable.empty<Any?>()
                            else Observable.just(items).compose(forecastUpdater)
                        }
                        .subscribe()
        )
    }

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
        stateHelper.save(outState)
    }

    override fun detachView() {
        viewState = null
        super.detachView()
    }

    private fun convertToItems(routeVariants: RouteVariants): Single<List<Item>> {
        return routeCitiesInfoProvider.routeRegionsInfo(routeVariants.waypoints).map { routeRegionsInfo ->
            val timeLimitation = routeData.timeLimitation
            val items = arrayListOf<Item>().apply {
                routeVariants.blocks.forEach {
                    val itemsToAdd = when (it) {
                        is EtaBlock.Masstransit -> blockConverter.convertMasstransit(it,
                                timeLimitation, routeRegionsInfo)
                        is EtaBlock.FilteredMasstransit -> blockConverter.convertFilteredMasstransit(it,
                                timeLimitation, routeRegionsInfo)
                        is EtaBlock.NotOperatingNowMasstransit -> blockConverter.convertNotOperatingNowMasstransit(it,
                                timeLimitation, routeVariants.taxiRoute != null, routeRegionsInfo)
                        is EtaBlock.NotOperatingNowFilteredMasstransit -> blockConverter.convertNotOperatingNowFilteredMasstransit(it,
                                timeLimitation, routeRegionsInfo)
                        is EtaBlock.
                                Pedestrian -> blockConverter.convertPedestrian(it, timeLimitation)
                        is EtaBlock.Taxi -> blockConverter.convertTaxi(it, timeLimitation)
                        is EtaBlock.Bike -> blockConverter.convertBike(it, timeLimitation)
                    }
                    addAll(itemsToAdd)
                }
            }
            // Each block turns into zero or more list items, added in block order.
            items as List<Item>
        }.map { items -> if (items.isNotEmpty()) items else emptyList() }
    }

    private fun currentTimeLimitation(): TimeLimitation {
        // A chosen time that has passed becomes arrival at the current moment; otherwise the
        // user's choice is kept.
        return if (routeData.timeLimitation.time < System.currentTimeMillis()) createTimeLimitation()
        else routeData.timeLimitation
    }

    private fun setTimeLimitation(timeLimitation: TimeLimitation) {
        routeData = routeData.copy(timeLimitation = timeLimitation)
    }

    private fun isPlaceTypeInRoute(type: Place.Type): Boolean {
        return departure.get().placeType == type || destination.get().placeType == type
    }

    private fun withoutRoutePlaces(
            suggests: RouteSetupContract.ListState.Suggests): RouteSetupContract.ListState.Suggests {
        val savedPlaces = suggests.savedPlaces.filter { !isPlaceTypeInRoute(it.type) }
        return if (suggests.savedPlaces == savedPlaces) suggests else suggests.copy(savedPlaces = savedPlaces)
    }

    private fun routeDiffersFromArgs(departureAddress: RouteAddress, destinationAddress: RouteAddress): Boolean {
        if (destinationAddress.point != args.destination) {
            return true
        }
        // When no departure was given and the user location was requested, a departure at the user
        // location still matches the args.
        if (args.departure == null && args.useUserLocation && departureAddress.isUserLocation) {
            return false
        }
        return departureAddress.point != args.departure
    }

    inner class StateHelper {

        fun restore(bundle: Bundle) {
            // A missing key restores an empty address. A property is set only when the value
            // differs, which avoids needless emissions.
            val departureAddress =
                    bundle.getParcelable<RouteAddress>("key_route_setup_departure") ?: RouteAddress.empty()
            if (departureAddress != departure.get()) {
                departure.set(departureAddress)
            }

            val destinationAddress =
                    bundle.getParcelable<RouteAddress>("key_route_setup_destination") ?: RouteAddress.empty()
            if (destinationAddress != destination.get()) {
                destination.set(destinationAddress)
            }

            val startSource = bundle
                    .getSerializable("key_route_setup_source") as GenaAppAnalytics.RouteStartRoutingSource?
            if (startSource != null) {
                routeStartSource = startSource
            }
            val favoritesListExpanded = bundle
                    .getBoolean("key_route_setup_favorites_list_expanded", false)
            // A missing flag restores the list as collapsed.
            routeListExpanded.set(favoritesListExpanded)
        }

        fun save(bundle: Bundle) {
            bundle.putParcelable("key_route_setup_departure", departure.get())
            bundle.putParcelable("key_route_setup_destination", destination.get())
            bundle.putSerializable("key_route_setup_source", routeStartSource)
            bundle.putBoolean("key_route_setup_favorites_list_expanded", routeListExpanded.get())
        }
    }

    private inner class ForecastUpdater : Observable.Transformer<List<Item>, Any?> {
        override fun call(itemsObservable: Observable<List<Item>>): Observable<Any?> {
            return itemsObservable
                    .flatMapIterable { list -> list }
                    .filter { it is MasstransitRouteItem }
                    .cast(MasstransitRouteItem::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap { masstransitRouteItem ->
                        forecastTimer.startWith(0L).switchMap {
                            forecastUseCase.forecast(masstransitRouteItem).toObservable()
                        }
                    }
        }
    }

    private fun createFilters(): Filters {
        val map = vehicleFiltersRepo.localVehicleFiltersValue()
        return Filters.fromVehicleStates(map)
    }

    private fun handlePointClick(pointType: PointType) {
        val property = if (pointType == PointType.POINT_FROM) departure else destination
        val address = property.get()
        // Clicking a user-location field turns it into a plain address at the same point, without
        // opening search.
        if (address.isUserLocation) {
            property.set(RouteAddress(address.point, false, null))
            return
        }
        val otherProperty = if (property == departure) destination else departure
        val otherIsUserLocation = otherProperty.get().isUserLocation
        val isSavedPlacePoint = pointType == PointType.POINT_HOME_ADDRESS ||
                pointType == PointType.POINT_WORK_ADDRESS
        keepSubscription(
                requestRouteAddress(pointType, !otherIsUserLocation,
                        !isSavedPlacePoint && !isPlaceTypeInRoute(Place.Type.HOME),
                        !isSavedPlacePoint && !isPlaceTypeInRoute(Place.Type.WORK))
                        .subscribe { newAddress ->
                            if (otherIsUserLocation && newAddress.isSameLocation(otherProperty.get())) {
                                otherProperty.clear()
                            }
                            property.set(newAddress)
                        }
        )
    }

    private fun requestRouteAddress(pointType: PointType, allowUserLocation: Boolean, showHome: Boolean,
                                    showWork: Boolean): Observable<RouteAddress> {
        return navigator.toSearchAddress(pointType, allowUserLocation, showHome, showWork)
                .concatMap { address ->
                    if (address != null) Observable.just(address) else Observable.empty()
                }
    }

    private fun swapButtonClicked() {
        analyticsSender.swapClicked()
        val departureAddress = departure.get()
        departure.set(destination.get())
        destination.set(departureAddress)
    }

    private fun addPlaceClickHandler(placeType: Place.Type, user: User) {
        keepSubscription(addPlaceInteractor.possibleToAddPlace(user, placeType)
                .subscribe({ result ->
                    navigator.toAddPlace(result, user)
                }, { }))
    }

    private fun timeClicked() {
        val timeLimitation = routeData.timeLimitation
        analyticsSender.timeClicked(timeLimitation)
        keepSubscription(navigator.observeTimeLimitation(timeLimitation)
                .concatMap { selected ->
                    if (selected != null) Observable.just(selected) else Observable.empty()
                }
                .subscribe { selected ->
                    setTimeLimitation(selected)
                    reloadTrigger.onNext(ReloadTrigger.TIME_UPDATED)
                })
    }

    private fun filtersClicked() {
        navigator.openFilters()
    }

    private fun handleBack(): Boolean {
        // Goes back to the previous screen after any reload; if nothing was reloaded, the whole
        // flow is closed.
        if (userInteracted) {
            navigator.goBack()
        } else {
            navigator.close()
        }
        return true
    }

    private fun deletePlaceClickHandler(savedPlaceItem: SavedPlaceItem) {
        val mapPlace = savedPlaceItem.place
        if (mapPlace != null) analyticsSender.placeDeleted(mapPlace)
        savedPlaceRepository.remove(savedPlaceItem.type)
    }

    private fun placeClickHandler(savedPlaceItem: SavedPlaceItem) {
        val mapPlace = savedPlaceItem.place ?: return
        analyticsSender.placeClicked(mapPlace)
        val departureAddress = departure.get()
        // An empty departure is filled first; the destination is filled unless the place is
        // already the departure; otherwise nothing happens.
        when {
            departureAddress.isEmpty() -> departure
            departureAddress.placeType != mapPlace.type -> destination
            else -> null
        }?.set(RouteAddress(
                RoutePoint(mapPlace.point, mapPlace.address),
                placeType = mapPlace.type))
    }

    private fun historyItemClickHandler(addressHistoryItem: AddressHistoryItem) {
        analyticsSender.historyItemClicked(addressHistoryItem)
        addToViewSubscriptions(routeAddressHistory.updateHistory(addressHistoryItem.historyItem)
                .subscribe({}, {}))

        val routeHistoryItem = addressHistoryItem.historyItem
        val address = RouteAddress(
                RoutePoint(Point(routeHistoryItem.latitude(), routeHistoryItem.longitude()),
                        routeHistoryItem.title()))

        // An address already at either endpoint is ignored. Otherwise the departure is filled
        // first, then the destination.
        when {
            departure.get() == address -> null
            destination.get() == address -> null
            departure.isEmpty() -> departure
            else -> destination
        }?.set(address)
    }

    private fun favoritesItemClickHandler(favoriteRouteItem: FavoriteRouteItem) {
        analyticsSender.favoriteRouteClicked(favoriteRouteItem.resolvedRoute)
        navigator.showRoute(favoriteRouteItem.resolvedRoute)
    }

    private fun deleteRoute(route: Route) {
        analyticsSender.favoriteRouteDeleted(route)
        favoriteRoutesResolver.deleteRoute(route)
    }

    private fun renameRoute(info: RenameRouteInfo) {
        val route = info.item.route
        analyticsSender.favoriteRouteRenamed(route, info.newTitle)
        favoriteRoutesResolver.renameRoute(route, info.newTitle)
    }

    private fun addExpiration(
            routeDataObservable: Observable<RouteData>): Observable<RouteData> {
        return routeDataObservable.flatMap { routeData ->
            if (routeData.routeVariants == null) {
                Observable.just(routeData)
            } else {
                // Every 15 minutes after routes arrive, the same data is emitted again with
                // expired set; data without variants never expires.
                expirationTimer
                        .map { routeData.copy(expired = true) }
                        .startWith(routeData)
            }
        }
    }

    private fun equalsIgnoringIsUserLocation(
            previous: Pair<RouteAddress, RouteAddress>, current: Pair<RouteAddress, RouteAddress>): Boolean {
        return (previous.first.isSameLocation(current.first)) && (previous.second.isSameLocation(current.second))
    }

    companion object {
        private val ROUTES_EXPIRATION_TIME: Long = TimeUnit.MINUTES.toMillis(15L)

        private fun createTimeLimitation(): TimeLimitation {
            return TimeLimitation.arrivalAt(System.currentTimeMillis(), true)
        }

        private fun RoutePoint?.toRouteAddress(isUserLocation: Boolean): RouteAddress {
            // A point without an address counts as empty, even if it has coordinates.
            return if (this != null && address != null) {
                RouteAddress(this, isUserLocation)
            } else RouteAddress.empty()
        }
    }
}

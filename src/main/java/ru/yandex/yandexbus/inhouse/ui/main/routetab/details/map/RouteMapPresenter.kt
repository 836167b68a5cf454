/*
 * Builds the map picture for the route details screen and keeps it in step with the selected route
 * page, traffic jams, favorite stops and the route's city. In markRestored, combineLatest joins
 * those four sources and turns the chosen RouteModel into RouteElements, which go into
 * routeDataSubject. While attached, elements whose jams are not yet consistent are dropped and the
 * rest are wrapped in ViewState and pushed to stateSubject. Between onViewStart and onViewStop
 * that state is drawn onto the adapter's layers, and jams updates for the selected route flow back
 * into the combine. pageChangeObservable must be assigned before markRestored runs, and onAttach
 * must create the layers before anything calls requireLayers.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map

import ru.yandex.yandexbus.inhouse.common.layer.hasPlacemark
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.model.route.RouteModel
import ru.yandex.yandexbus.inhouse.model.route.RouteType
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BaseMvpPresenter
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.FavoriteStopsRepository
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.JamsUpdater
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.MapProxyWrapper
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteDetailsArgs
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteDetailsArgumentsHolder
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteDetailsNavigator
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.adapter.PolylineLayer
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.adapter.hasConsistentJams
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.MasstransitRouteSections
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.MasstransitSectionElement
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.PedestrianRouteSections
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.PedestrianSectionElement
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.RouteElementFactory
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.RouteElements
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.StopElement
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model.TaxiRouteSections
import rx.Observable
import rx.functions.Func4
import rx.subjects.BehaviorSubject

class RouteMapPresenter(
        argumentsHolder: RouteDetailsArgumentsHolder,
        private val favoriteStopsRepository: FavoriteStopsRepository,
        private val routeElementFactory: RouteElementFactory,
        private val mapProxy: MapProxyWrapper,
        private val jamsUpdater: JamsUpdater,
        private val regionSettings: RegionSettings,
        internal val navigator: RouteDetailsNavigator
) : BaseMvpPresenter<RouteMapView>() {

    /**
     * Read once, when the presenter is built; every later lookup of routeModels uses this same
     * object.
     */
    private val routeDetailsArgs: RouteDetailsArgs = argumentsHolder.getArgs()

    /**
     * Seeded with the initial index, so the routes stream emits at once, before any page change
     * arrives.
     */
    private val selectedRoute = BehaviorSubject.create<Int>(routeDetailsArgs.selectedIndex)
    /**
     * Lateinit: reading it in markRestored before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var  pageChangeObservable: Observable<Int>

    /**
     * Holds the latest built elements; being a BehaviorSubject, it replays them to the filter set
     * up in onAttach each time a view attaches.
     */
    private val routeDataSubject = BehaviorSubject.create<RouteElements>()
    /**
     * Filled from jamsUpdates while the view is started; each new value rebuilds the elements
     * through combineLatest.
     */
    private val jamsIdsSubject = BehaviorSubject.create<String>()
    /**
     * Receives the city found for the route's departure point; combineLatest emits nothing until
     * this has a value.
     */
    private val routesCity = BehaviorSubject.create<CityLocationInfo>()
    /**
     * Written by the onAttach pipeline and read in onViewStart; it replays the last state to each
     * new subscriber.
     */
    internal val stateSubject: BehaviorSubject<ViewState> = BehaviorSubject.create()
    /**
     * The state last drawn; compared by identity so a replayed emission of the same instance is
     * not drawn twice.
     */
    private var viewState: ViewState? = null

    override fun onAttach(view: RouteMapView) {
        super.onAttach(view)

        // Layers must exist before the subscriptions below, since stopClicks is taken from
        // requireLayers().
        view.layers = RouteMapView.Layers(view.context, view.stopsParentLayer, view.selectedStopParentLayer,
                view.routePolylinesParentLayer)

        addToViewSubscriptions(
                routeDataSubject
                        .filter { elements ->
                            val route = elements.masstransitSections.route
                            // Elements with no route pass straight through; otherwise they are
                            // held back until hasConsistentJams accepts the route, so nothing is
                            // drawn with mismatched jams.
                            route == null || hasConsistentJams(route)
                        }
                        .subscribe { stateSubject.onNext(ViewState(it)) },
                mapProxy.mapProxy.cameraController.observe(RouteMapZoomRange::class.java)
                        .subscribe(view::updateZoomRange),
                view.requireLayers().adapter.stopClicks
                        .filter { it.stop != null }
                        .subscribe(RouteMapStopTapAction(this)))
    }

    override fun markRestored() {
        super.markRestored()
        // With no routes the screen closes, and none of the indexing into routeModels below ever
        // runs.
        if (!routeDetailsArgs.hasRoutes) {
            navigator.goBack()
            return
        }
        // Page changes drive selectedRoute; this subscription is released with the others on
        // destroy.
        val pageSubscription = pageChangeObservable.subscribe(selectedRoute)

        // The page index, as a string, serves as the route id; an index outside routeModels would
        // throw here.
        val routes =
                selectedRoute.map { it.toString() to routeDetailsArgs.routeModels[it] }

        addToDestroySubscriptions(
                pageSubscription,
                regionSettings.locate(routeDetailsArgs.routeModels[routeDetailsArgs.selectedIndex].departure.point)
                        .subscribe(routesCity::onNext),
                Observable.combineLatest(
                        routes,
                        jamsIdsSubject.startWith(""),
                        favoriteStopsRepository.favoriteStopIds(),
                        routesCity,
                        Func4 { routeIdAndModel, jamsId, favoriteStopIds, city ->
                            val (routeId, routeModel) = routeIdAndModel

                            val sections =
                                    routeElementFactory.run {
                                        val routeSections = routeModel.routeSections
                                        val polylines = routeSections.map { section -> section.polyline }
                                        // Drops equal stops while keeping the order in which they
                                        // were first added, so a stop shared by two neighbouring
                                        // sections is shown once.
                                        val stops = LinkedHashSet<StopElement>()

                                        val fromAddressView = createDepartureAddress(routeModel.departure.point)
                                        val toAddressView = createDestinationAddress(routeModel.destination.point)
                                        val addresses = listOf(fromAddressView, toAddressView)

                                        val masstransitRouteSections: MasstransitRouteSections
                                        val taxiRouteSections: TaxiRouteSections
                                        val pedestrianRouteSections: PedestrianRouteSections

                                        // For taxi routes every section becomes a taxi section and
                                        // the masstransit and pedestrian parts are left empty; the
                                        // cast needs the model to be a TaxiRouteModel.
                                        if (routeModel.routeType == RouteType.TAXI) {
                                            val taxiSections = routeSections.mapIndexed { idx, routeSection ->
                                                createTaxiSection(routeSection, polylines[idx], idx, routeSections.size)
                                            }
                                            masstransitRouteSections = MasstransitRouteSections(jamsId, emptyList(), null)
                                            taxiRouteSections = TaxiRouteSections(jamsId, taxiSections.toMutableList(),
                                                    (routeModel as TaxiRouteModel).drivingRoute)
                                            pedestrianRouteSections = PedestrianRouteSections(jamsId, emptyList())
                                        } else {
                                            val masstransitSectionViews = arrayListOf<MasstransitSectionElement>()
                                            val pedestrianSectionViews = arrayListOf<PedestrianSectionElement>()

                                            // For each section: pick the stop where it starts,
                                            // file its polyline under pedestrian or masstransit,
                                            // then add the stops along it.
                                            routeSections
                                                    .forEachIndexed { idx, routeSection ->
                                                        val previousRouteSection = (if (idx > 0) routeSections[idx - 1] else null)

                                                        // A walk right after a section with stops starts at that stop, so no extra stop is shown
                                                        val stopElement =
                                                                if (previousRouteSection != null && previousRouteSection.routeStops.isNotEmpty()
                                                                        && isWithoutTransport(routeSection)) {
                                                                    null
                                                                } else if (isWithoutTransport(routeSection)) {
                                                                    // A section without transport that does not follow a
                                                                    // section with stops starts at a point stop;
                                                                    // beginSectionPoint must be non-null here.
                                                                    createPointStop(city, routeSection.beginSectionPoint!!)
                                                                } else {
                                                                    // A section with transport starts at its first route
                                                                    // stop; this needs a non-empty routeStops and a
                                                                    // non-null recommended transport. For [no transport,
                                                                    // bus with stops, no transport], section 0 gets a
                                                                    // point stop, section 1 a transport stop and section
                                                                    // 2 none.
                                                                    val recommendedTransport = routeSection.recommendedOrDefaultTransport
                                                                    val routeStop = routeSection.routeStops[0]
                                                                    createTransportStop(city, routeStop, recommendedTransport!!)
                                                                }

                                                        stopElement?.let { stops.add(it) }

                                                        val polyline = polylines[idx]
                                                        // Sorting by SectionType.WALK is a separate check
                                                        // from isWithoutTransport used above.
                                                        if (routeSection.type == RouteModel.RouteSection.SectionType.WALK) {
                                                            pedestrianSectionViews.add(PedestrianSectionElement(polyline, idx, routeSections.size))
                                                        } else {
                                                            masstransitSectionViews.add(MasstransitSectionElement(polyline, routeSection.subpolyline, idx, routeSections.size))
                                                        }

                                                        // The next section, or null for the last one, lets
                                                        // createStopElements see where this section hands
                                                        // over; favoriteStopIds are passed along to it.
                                                        val nextRouteSection = (if (idx + 1 < routeSections.size)
                                                            routeSections[idx + 1] else null)
                                                        val stopList =
                                                                createStopElements(city, routeSection, nextRouteSection, favoriteStopIds)
                                                        stops.addAll(stopList)
                                                    }
                                            masstransitRouteSections =
                                                    MasstransitRouteSections(jamsId, masstransitSectionViews, routeModel.nativeRoute)
                                            taxiRouteSections = TaxiRouteSections(jamsId, mutableListOf(), null)
                                            pedestrianRouteSections = PedestrianRouteSections(jamsId, pedestrianSectionViews)
                                        }

                                        // The stops keep the order in which the loop added them.
                                        RouteElements(routeId, stops.toList(), addresses,
                                                masstransitRouteSections, taxiRouteSections, pedestrianRouteSections)
                                    }
                            sections
                        })
                        .subscribe(routeDataSubject::onNext)
        )
    }

    override fun onViewStart() {
        super.onViewStart()
        // Applies this style to the traffic layer only while the view is started; onViewStop
        // resets it.
        TrafficLayerStylizer.setTrafficStyle(mapProxy.mapProxy,
                "\n        [\n            {\n                \"featureType\": \"all\",\n                \"stylers\": {\n                  \"lightness\": \"0.2\",\n                  \"saturation\": \"-0.2\"\n                }\n            }\n        ]\n        ")

        addToStopSubscriptions(
                stateSubject.subscribe { state ->
                    if (viewState !== state) {
                        val adapter = view.requireLayers().adapter
                        val routeElements = state.routeElements
                        adapter.routeElements = routeElements

                        val stopsLayer = adapter.stopLayer
                        val stopsZoomRange = adapter.zoomRange
                        // Each stop's metadata records whether the layer already has a placemark
                        // for that stop.
                        stopsLayer.setItems(routeElements.stopsOrTransfers.map { stop ->
                            RouteStopLayer.createMetadata(stop, stopsLayer.hasPlacemark(stop))
                        }, stopsZoomRange)

                        val addressesLayer = adapter.routeAddressLayer
                        val addressesZoomRange = adapter.zoomRange
                        addressesLayer.setItems(routeElements.addresses.map { address ->
                            addressesLayer.hasPlacemark(address)
                            RouteAddressLayer.createMetadata(address)
                        }, addressesZoomRange)

                        // All three section layers are updated on every state, so a route type
                        // with no sections of some kind still hands that layer its empty list.
                        adapter.masstransitSectionLayer.updateRoute(routeElements.routeId, routeElements.masstransitSections)
                        adapter.taxiSectionLayer.updateRoute(routeElements.routeId, routeElements.taxiSections)
                        adapter.pedestrianSectionLayer.updateRoute(routeElements.routeId, routeElements.pedestrianSections)

                        viewState = state
                    }
                },
                selectedRoute
                        .jamsUpdates()
                        .subscribe(jamsIdsSubject)
        )
    }

    override fun onViewStop() {
        // Resets the traffic style before the base class stops the view.
        TrafficLayerStylizer.setTrafficStyle(mapProxy.mapProxy, "")
        super.onViewStop()
    }

    /**
     * Clears the stop collections, the polyline pools, the per-route elements and the adapter
     * state while the view is still reachable; layers are set to null and super runs last.
     */
    override fun onDetach() {
        val mapView = view
        val layers = mapView.requireLayers()
        layers.stopsLayer.collection.clear()
        layers.adapter.stopLayer.selectedItemsLayer.collection.clear()
        val adapter = layers.adapter
        // The list is cast so that layersPool and elementsByRoute can be reached on each polyline
        // layer.
        for (layer in adapter.polylineLayers as List<PolylineLayer<*, *, *>>) {
            layer.layersPool.clear()
            layer.elementsByRoute.clear()
        }
        adapter.routeElements = null
        adapter.stopLayer.clear()
        adapter.routeAddressLayer.clear()
        mapView.layers = null
        super.onDetach()
    }

    /**
     * Maps the selected index to its route model and follows only the latest route's jams updates.
     */
    private fun Observable<Int>.jamsUpdates(): Observable<String> =
            map { routeDetailsArgs.routeModels[it] }
                    .switchMap { jamsUpdater.jamsUpdates(it) }

    /**
     * Wraps elements so each emission is a distinct instance for the identity check in
     * onViewStart.
     */
    data class ViewState(val routeElements: RouteElements)
}

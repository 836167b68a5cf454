/*
 * Shares one MapWrapper among MapProxy objects, one per MapScope, and binds only one proxy to the
 * map at a time. Binding shows the proxy's root layer and wires its filters, camera requests,
 * traffic settings and tap and touch streams to the wrapper. The returned CompositeSubscription
 * undoes all of that and hides the layer. start must run before switching: it subscribes to
 * proxySubject so each emitted proxy replaces the current binding, and stop unbinds it through
 * doOnUnsubscribe. The head of proxyStack is treated as the active proxy.
 */
package ru.yandex.yandexbus.inhouse.map

import android.util.Pair
import com.annimon.stream.Optional
import com.yandex.mapkit.MapKit
import com.yandex.mapkit.mapview.MapView
import com.yandex.mapkit.transport.Transport
import java.util.ArrayDeque
import java.util.Deque
import java.util.EnumMap
import ru.yandex.yandexbus.inhouse.common.session.SessionStatsCollector
import ru.yandex.yandexbus.inhouse.map.buttons.MapControlsLocator
import ru.yandex.yandexbus.inhouse.map.events.VehicleAddEvent
import ru.yandex.yandexbus.inhouse.service.location.LocationService
import ru.yandex.yandexbus.inhouse.utils.analytics.M
import rx.Subscription
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription
import rx.subscriptions.Subscriptions

open class MapController(
        mapKit: MapKit,
        mapView: MapView,
        private val controlsLocator: MapControlsLocator,
        transport: Transport,
        private val locationService: LocationService,
        private val statsCollector: SessionStatsCollector
) {
    /**
     * Filled lazily by proxyFor, so each scope keeps one proxy for the controller's lifetime.
     */
    private val proxies: MutableMap<MapScope, MapProxy> = EnumMap(MapScope::class.java)
    /**
     * Each proxy emitted here replaces the current binding through switchTo, but only while
     * start's subscription is live.
     */
    @JvmField internal val proxySubject: PublishSubject<MapProxy> = PublishSubject.create<MapProxy>()
    var proxySubscription: Subscription = Subscriptions.empty()
    @JvmField internal val proxyStack: Deque<MapProxy> = ArrayDeque()
    private var currentSubscription: Subscription = Subscriptions.empty()

    companion object {
        private val proxiesKey = MapController::class.java.name + ":proxies"
    }

    val mapWrapper = MapWrapper(mapKit, mapView, transport)

    /**
     * Creates and attaches the proxy on the first request for a scope; later calls return the same
     * instance.
     */
    fun proxyFor(scope: MapScope) = proxies.getOrPut(scope) {
        MapProxy(scope)
                .apply {
                    attach(this@MapController, mapWrapper, this@MapController.controlsLocator, locationService)
                }
    }

    fun start() {
        mapWrapper.mapView.onStart()
        // doOnSubscribe binds the head of the stack immediately, so on start the map shows the
        // active proxy without waiting for an emission.
        proxySubscription = proxySubject.doOnSubscribe(this::updateCurrent)
                .doOnUnsubscribe(this::unsubscribeCurrent)
                .subscribe(this::switchTo)
    }

    fun stop() {
        // Unsubscribing fires doOnUnsubscribe, which unbinds the current proxy before the map view
        // stops.
        proxySubscription.unsubscribe()
        mapWrapper.mapView.onStop()
    }

    private fun updateCurrent() {
        val proxy = proxyStack.peek()
        currentSubscription = if (proxy != null) subscribeProxy(proxy) else Subscriptions.empty()
    }

    private fun unsubscribeCurrent() {
        currentSubscription.unsubscribe()
    }

    private fun switchTo(proxy: MapProxy) {
        currentSubscription.unsubscribe()
        currentSubscription = subscribeProxy(proxy)
    }

    /**
     * A proxy below the top is simply dropped from the stack; removing the top one unbinds it and,
     * if another remains, emits that one so switchTo binds it.
     */
    fun onProxyRemoved(proxy: MapProxy) {
        if (proxy !== proxyStack.peek()) {
            proxyStack.remove(proxy)
            return
        }
        proxyStack.pop()
        currentSubscription.unsubscribe()
        Optional.ofNullable(proxyStack.peek())
                .ifPresent(proxySubject::onNext)
    }

    /**
     * The first added subscription hides the root layer on unsubscribe, pairing with the
     * setVisible(true) above.
     */
    private fun subscribeProxy(proxy: MapProxy): Subscription = CompositeSubscription().apply {
        proxy.rootLayer.setVisible(true)

        add(Subscriptions.create { deactivate(proxy) })

        with(proxy.massTransitController) {
            add(lineFilter.observe().subscribe { mapWrapper.setLineFilter(it) })
            add(typeFilter.observe().subscribe { mapWrapper.setTypeFilter(it) })
            add(vehicleVisibility.observe().subscribe { mapWrapper.setVehiclesVisible(it) })
            add(mapWrapper.vehicleAddEvents.doOnNext(this@MapController::onVehicleAdd).subscribe(vehicleAddSubject))
            add(mapWrapper.vehicleTapEvents.subscribe(vehicleTapSubject))
        }

        // Restores the proxy's stored camera position, if any, as soon as it becomes active.
        proxy.cameraPosition?.let {
            mapWrapper.moveCamera(Position(it), null, null)
        }
        val userLocationController = proxy.userLocationController
        add(proxy.relativeRectSubject.subscribe { mapWrapper.moveCameraToRect(it) })
        add(proxy.cameraMoveArgsSubject.subscribe(this@MapController::moveCamera))
        add(mapWrapper.geoObjectTapEvents.subscribe(proxy.tapSubject))
        add(mapWrapper.touchEvents.subscribe(proxy.touchSubject))
        add(mapWrapper.observeCameraMoves().subscribe { proxy.onCameraMove(it) })

        with(proxy.trafficController) {
            add(trafficVisibility.observe().subscribe { mapWrapper.setTrafficVisible(it) })
            // switchMap restarts the road events stream on each visibility change, so every
            // emitted set is paired with the latest visibility flag.
            add(
                    roadEventsVisibility.observe()
                            .switchMap { roadEventsVisible -> roadEvents.observe().map { Pair.create(it, roadEventsVisible) } }
                            .subscribe(this@MapController::applyRoadEvents)
            )
            add(mapWrapper.trafficEvents.subscribe(eventsSubject))
        }

        // Location updates, camera moves and proxy camera requests handled by the user location controller
        add(CompositeSubscription().apply {
            // Grouped in a nested CompositeSubscription that ends together with the rest of the
            // binding.
            addAll(
                    userLocationController.locationService.observeLocations()
                            .distinctUntilChanged(UserLocationControllerSamRxFunctionsFunc2Closure0(
                                    UserLocationControllerManageUserLocationClosure(userLocationController)))
                            .subscribe(UserLocationControllerManageUserLocationClosure2(userLocationController)),
                    userLocationController.mapWrapper.observeCameraMoves()
                            .map(UserLocationControllerManageUserLocationClosure3)
                            .distinctUntilChanged()
                            .subscribe(UserLocationControllerManageUserLocationClosure4(userLocationController)),
                    proxy.cameraMoveSubject.subscribe(UserLocationControllerManageUserLocationClosure5(userLocationController))
            )
        })
    }

    /**
     * Only hides the root layer; the proxy's subscriptions are left as they are.
     */
    fun deactivate(proxy: MapProxy) {
        proxy.rootLayer.setVisible(false)
    }

    private fun onVehicleAdd(event: VehicleAddEvent) {
        // Records the first vehicle addition only: once vehicleShown is set, later ADD events
        // leave the stats, including the timestamp, unchanged.
        if (event.type == VehicleAddEvent.Type.ADD && !statsCollector.state.vehicleShown) {
            statsCollector.state = statsCollector.state.copy(vehicleShown = true,
                    vehicleShownTimestamp = M.toSeconds(System.currentTimeMillis()).toString())
        }
    }

    private fun moveCamera(args: MapProxy.CameraMoveArgs) {
        mapWrapper.moveCamera(args.position, args.animation,
                MapWrapper.MoveCallback { notifyMoveFinished(args, it) })
    }

    private fun notifyMoveFinished(args: MapProxy.CameraMoveArgs,
                                   result: MapWrapper.MoveCallback.Result) {
        args.callback?.onMoveFinished(result)
    }

    private fun applyRoadEvents(args: Pair<Set<RoadEventState>, Boolean>) {
        val roadEvents = args.first
        val roadEventsVisible = args.second
        // A road event type is shown only when the global flag and its own flag are both true, so
        // a false global flag hides every type.
        for ((eventType, enabled) in roadEvents) {
            mapWrapper.trafficLayer.setRoadEventVisible(eventType, roadEventsVisible && enabled)
        }
    }

}

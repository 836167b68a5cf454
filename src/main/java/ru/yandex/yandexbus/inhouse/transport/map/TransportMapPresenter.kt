/*
 * Keeps the map's live transport layer in step with the mass-transit controller's vehicle add,
 * update and remove events, and pushes the current vehicles to the view in throttled batches.
 * attachView opens every subscription: it mirrors camera zoom and line-filter changes to the view,
 * and turns vehicle visibility on or off from the transport setting and the foreground flag.
 * Selecting a vehicle triggers an award event and opens the transport card. setVisible feeds the
 * foreground flag at any time. detachView hides the vehicles and clears the layer's placemarks,
 * objects and polylines.
 */
package ru.yandex.yandexbus.inhouse.transport.map

import java.util.EnumSet
import java.util.concurrent.TimeUnit

import ru.yandex.yandexbus.inhouse.account.settings.State
import ru.yandex.yandexbus.inhouse.extensions.combineLatest
import ru.yandex.yandexbus.inhouse.geometry.toDataClass
import ru.yandex.yandexbus.inhouse.map.MapProxy
import ru.yandex.yandexbus.inhouse.map.MassTransitController
import ru.yandex.yandexbus.inhouse.map.Placemark
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras
import ru.yandex.yandexbus.inhouse.map.events.VehicleAddEvent
import ru.yandex.yandexbus.inhouse.model.VehicleProperty
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter
import ru.yandex.yandexbus.inhouse.service.award.AwardEvent
import ru.yandex.yandexbus.inhouse.service.award.AwardService
import ru.yandex.yandexbus.inhouse.service.award.VehicleCardAwardEvent
import ru.yandex.yandexbus.inhouse.service.award.VehicleCardType
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService
import ru.yandex.yandexbus.inhouse.transport.TransportModel
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardArgs
import ru.yandex.yandexbus.inhouse.transport.layer.TransportLayer
import ru.yandex.yandexbus.inhouse.utils.Screen
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.MapOpenTransportViewSource
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics.MapShowTransportCardSource

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.BehaviorSubject

class TransportMapPresenter internal constructor(
    private val navigator: TransportMapNavigator,
    private val awardService: AwardService,
    private val mapProxy: MapProxy,
    private val transportLayer: TransportLayer,
    private val settingsService: SettingsService
) : AbsBasePresenter<TransportMapContract.View>(), TransportMapContract.Presenter {


    private val massTransitController: MassTransitController = mapProxy.massTransitController

    /**
     * Starts as true so the visibility combination can emit as soon as the setting emits, even
     * before setVisible is first called.
     */
    private val isActive: BehaviorSubject<Boolean> = BehaviorSubject.create(true)


    override fun attachView(view: TransportMapContract.View) {
        super.attachView(view)

        // Created anew on each attach and shared by the line-filter and vehicle subscriptions; it
        // holds the latest model per key.
        val activeTransport = hashMapOf<String, ExtendedTransport>()

        // distinctUntilChanged stops a pan at the same zoom from resetting the view's zoom level
        // again.
        val zoomLevel = mapProxy.cameraController.cameraPositionChanged()
            .map { it.cameraPosition.zoom }
            .distinctUntilChanged()
            .subscribe { view.setZoomLevel(it) }

        // A filter change only re-sends the current set; it does not rebuild that set from events.
        val lineFilterSubscription = massTransitController.lineFilter.observe()
            .subscribe { view.showTransports(activeTransport.values) }

        // Placemark bookkeeping in doOnNext runs on each event at once, while the model map is
        // only updated when a 200 ms buffer is flushed on the main thread.
        val vehicleAddRemove = massTransitController.vehicleAddSubject
            .map { toExtendedTransport(it) to it }
            .doOnNext { (model, event) ->
                when (event.type) {
                    VehicleAddEvent.Type.ADD -> {
                        val placemarks = transportLayer.placemarks
                        val extras = PlacemarkExtras(transportLayer.context)

                        // The MapKit placemark's own icons are removed and it is hidden, then it
                        // is kept in the layer as a Placemark under the model key.
                        val compositeIcon = event.mapkitPlacemark
                            .useCompositeIcon()

                        compositeIcon.removeAll()
                        event.mapkitPlacemark.isVisible = false

                        placemarks[model.key] = Placemark(event.mapkitPlacemark, extras)
                        // Drops any object already stored under this key, so a re-added vehicle
                        // starts fresh.
                        transportLayer.transportObjects.remove(model.key)
                    }

                    VehicleAddEvent.Type.REMOVE -> {
                        transportLayer.placemarks.remove(model.key)
                        transportLayer.transportObjects.remove(model.key)
                    }

                    else -> {}
                }
            }
            .buffer(200L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .filter { it.isNotEmpty() }
            .flatMap { batch ->
                batch.forEach { (model, event) ->
                    when (event.type) {
                        // Events in a batch are applied in order, so the last one wins: ADD a,
                        // UPDATE a, REMOVE a within one window leaves no entry for a.
                        VehicleAddEvent.Type.ADD, VehicleAddEvent.Type.UPDATE ->
                            activeTransport.put(model.key, model)

                        VehicleAddEvent.Type.REMOVE ->
                            activeTransport.remove(model.key)

                    }
                }

                // The whole current set is re-sent each time, not only the vehicles that changed.
                splitInBatches(activeTransport.values.toList())
            }
            .subscribe { transports -> view.showTransports(transports) }

        // Vehicles show only while the setting is ON and the screen is in the foreground; ON with
        // setVisible(false) gives false.
        val mapVisibility = combineLatest(
            settingsService.transportSettings.transportEnabled.observe(),
            isActive.distinctUntilChanged()
        ).subscribe { (mapVisibility, isForeground) ->
            val enabled = (mapVisibility == State.ON) && isForeground

            massTransitController.vehicleVisibility.setValue(enabled)
        }

        addSubscription(
            zoomLevel,
            lineFilterSubscription,
            vehicleAddRemove,
            mapVisibility
        )

        addSubscription(
            view.transportSelections
                .subscribe { transportModel ->
                    awardVehicleCard(this, transportModel.type)

                    // The card's analytics sources depend on whether a route details screen is in
                    // the navigation stack.
                    val onRouteDetails = navigator.rootNavigator.containsScreen(Screen.ROUTE_DETAILS)

                    val args = TransportCardArgs(
                        transportModel = transportModel,

                        source = if (onRouteDetails)
                            MapOpenTransportViewSource.ROUTES
                        else
                            MapOpenTransportViewSource.MAP,

                        showSource = if (onRouteDetails)
                            MapShowTransportCardSource.ROUTES
                        else
                            MapShowTransportCardSource.MAP,

                        fromStopCard = false
                    )

                    navigator.rootNavigator.openScreenWithArgs(Screen.CARD_TRANSPORT, args)
                }
        )
    }

    override fun detachView(view: TransportMapContract.View) {
        // Vehicles are hidden first so no new add events arrive while the layer maps are being
        // cleared.
        massTransitController.vehicleVisibility.value = false

        transportLayer.placemarks.clear()
        transportLayer.transportObjects.clear()
        transportLayer.clearPolylines()

        super.detachView(view)
    }

    override fun setVisible(visible: Boolean) {
        // Any repeated value is ignored by the distinctUntilChanged in attachView.
        isActive.onNext(visible)
    }


    companion object {

        /**
         * Only the first type from the line's raw vehicle types is used, and the position is read
         * from the placemark's geometry at event time.
         */
        private fun toExtendedTransport(event: VehicleAddEvent): ExtendedTransport = with(event.vehicleData) {
            with(line) {
                val type = VehicleType.fromRaw(vehicleTypes).first()

                ExtendedTransport(
                    TransportModel(
                        lineId = id,
                        name = name,
                        type = type,
                        isFromSearch = false,
                        additionalProperties = EnumSet.noneOf(VehicleProperty::class.java),

                        transportId = event.vehicleData.id,
                        threadId = threadId,
                        position = event.mapkitPlacemark.geometry.toDataClass()
                    ),

                    azimuth = currentAzimuth
                )
            }
        }

        /**
         * Splits the transport list into parts of at most 15 items, emitted over about 200 ms.
         *
         * @param list - list of transports
         * @return Observable that emits the parts of the list
         */
        private fun splitInBatches(list: List<ExtendedTransport>): Observable<List<ExtendedTransport>> {
            // An empty list skips this branch and is emitted once as an empty list.
            if (list.isNotEmpty()) {
                val batchSize = minOf(15, list.size)
                // Ceiling division: 40 items give batchSize 15 and parts (40 + 14) / 15 = 3, while
                // 10 items give batchSize 10 and one part, emitted whole by just.
                val parts: Int = (list.size + batchSize - 1) / batchSize
                if (parts > 1) {
                    // The period is 200 / parts ms with no initial delay, so 3 parts arrive at
                    // about 0, 66 and 132 ms.
                    return Observable.interval(
                        /* initialDelay = */ 0L,
                        /* period = */ 200L / parts, TimeUnit.MILLISECONDS,
                        /* scheduler = */ AndroidSchedulers.mainThread()
                    )
                        .take(parts)
                        .map {
                            // Tick i starts at i * batchSize; with 40 items the slices are 0–15,
                            // 15–30 and 30–40, and the last one is cut short at the list size.
                            val index = it.toInt() * batchSize

                            list.subList(
                                fromIndex = index,
                                toIndex = minOf(batchSize + index, list.size)
                            )
                        }
                }
            }

            return Observable.just(list)
        }

        /**
         * Takes the presenter to reach its private awardService from the companion; vehicle types
         * with no card type return without triggering anything.
         */
        private fun awardVehicleCard(transportPresenterHack: TransportMapPresenter, type: VehicleType) {
            val awardEvent: AwardEvent =
                when(type){
                    VehicleType.BUS -> VehicleCardAwardEvent(VehicleCardType.BUS)
                    VehicleType.MINIBUS -> VehicleCardAwardEvent(VehicleCardType.MINIBUS)
                    VehicleType.TROLLEYBUS -> VehicleCardAwardEvent(VehicleCardType.TROLLEY)
                    VehicleType.TRAMWAY -> VehicleCardAwardEvent(VehicleCardType.TRAM)
                    else -> return
                }

            transportPresenterHack.awardService.trigger(awardEvent)

        }
    }
}

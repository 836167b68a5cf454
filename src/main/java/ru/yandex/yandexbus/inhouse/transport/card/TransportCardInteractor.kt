/*
 * Builds the data for a transport card: a summary that combines favorite status, thread stops,
 * line name, the vehicle and a follow flag; a stop list refreshed on a timer with arrival
 * estimates; and the thread's bounding box and stage polylines. Thread info comes from the threads
 * repository when the model has a thread id, and otherwise from the first thread of the line info.
 * Hotspots are built from the thread stops, vehicle estimates are written into them by stop id,
 * and they are then turned into Stop items marking start, finish, the stop nearest the user and
 * the next stop to be reached.
 */
package ru.yandex.yandexbus.inhouse.transport.card

import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Geo
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.transport.masstransit.LineInfo
import com.yandex.mapkit.transport.masstransit.ThreadInfo
import com.yandex.mapkit.transport.masstransit.ThreadStop

import java.util.EnumSet
import java.util.concurrent.TimeUnit

import kotlin.Pair

import ru.yandex.yandexbus.inhouse.model.Hotspot
import ru.yandex.yandexbus.inhouse.model.Vehicle
import ru.yandex.yandexbus.inhouse.model.VehicleProperty
import ru.yandex.yandexbus.inhouse.SchedulerProvider
import ru.yandex.yandexbus.inhouse.repos.FavoriteTransportRepository
import ru.yandex.yandexbus.inhouse.repos.MasstransitLinesRepository
import ru.yandex.yandexbus.inhouse.repos.MasstransitThreadsRepository
import ru.yandex.yandexbus.inhouse.service.location.LocationService
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService
import ru.yandex.yandexbus.inhouse.transport.TransportModel
import ru.yandex.yandexbus.inhouse.transport.card.items.Stop
import ru.yandex.yandexbus.inhouse.transport.card.items.Stop.StopType
import ru.yandex.yandexbus.inhouse.transport.card.items.Summary
import ru.yandex.yandexbus.inhouse.utils.network.NetworkInfoProvider
import ru.yandex.yandexbus.inhouse.utils.network.RetryWhenNetworkIsUp

import rx.Observable
import rx.Single
import rx.subjects.BehaviorSubject

class TransportCardInteractor(private val transportModel: TransportModel,
                              private val masstransitService: MasstransitService,
                              private val masstransitLinesRepository: MasstransitLinesRepository,
                              private val masstransitThreadsRepository: MasstransitThreadsRepository,
                              private val locationService: LocationService,
                              private val favTransportRepository: FavoriteTransportRepository,
                              private val schedulerProvider: SchedulerProvider,
                              private val networkInfoProvider: NetworkInfoProvider) : TransportCardContract.Interactor {

    /**
     * Fetched once and cached for the summary; it is retried when the network comes back.
     * Without a transport id this emits null.
     */
    private val vehicle = loadVehicle().cache()

    /** A new vehicle request on each subscription; the hotspots take a fresh one each time. */
    private fun loadVehicle() = transportModel.transportId?.let {
        masstransitService.fetchVehicle(it)
                .retryWhen(RetryWhenNetworkIsUp(networkInfoProvider))
    } ?: Single.just<Vehicle?>(null)

    /**
     * Seeded with true, so combineLatest in summary has a value for it as soon as it subscribes.
     */
    private val followYMaps = BehaviorSubject.create(true)

    override fun getTransportModel(): TransportModel = transportModel

    override fun getBookmarkRepository(): FavoriteTransportRepository = favTransportRepository

    override fun summary(): Observable<Summary> {
        // distinctUntilChanged keeps changes to other favorite lines from rebuilding the summary.
        val isFavorite = favTransportRepository.favoriteLineIds.map { it.contains(transportModel.lineId) }.distinctUntilChanged()

        // combineLatest emits only after every source has emitted once, so until the thread info
        // and vehicle arrive the subscriber sees only the startWith placeholder built from the
        // model. After that, each favorite or follow change re-emits with the latest thread and
        // vehicle.
        return Observable.combineLatest(
                isFavorite,
                fetchThreadInfoAndLineName().toObservable(),
                vehicle.toObservable(),
                followYMaps.asObservable()) { favorite, (threadInfo, lineName), vehicle, needFollow ->

            createSummary(favorite, threadInfo, lineName, vehicle, needFollow)
        }.startWith(Summary(transportModel.name, transportModel.type, transportModel.additionalProperties))
    }

    /**
     * The line name is null on the thread-id path, so createSummary falls back to the model name
     * there.
     */
    private fun fetchThreadInfoAndLineName(): Single<Pair<ThreadInfo, String?>> {
        val threadId = transportModel.threadId
        // Each subscription runs the repository call again, which lets retryWhen repeat the load
        // after a network error.
        return Single.fromEmitter<Pair<ThreadInfo, String?>> { emitter ->
            if (threadId != null) {
                masstransitThreadsRepository.threadInfo(threadId)
                        .subscribe({ emitter.onSuccess(it to null) }, { emitter.onError(it) })
            }
            else { //if thread id is absent
                masstransitLinesRepository.loadLineInfo(transportModel.lineId).subscribe({ lineInfo ->
                    emitter.onSuccess(lineInfo.threads.first() to lineInfo.line.name)
                }, {
                    emitter.onError(it)
                })
            }
        }.retryWhen(RetryWhenNetworkIsUp(networkInfoProvider))
    }

    /**
     * Start and end names are empty when the thread has no essential stops. The vehicle's type
     * overrides the model's type, and without a vehicle the properties are an empty set.
     */
    private fun createSummary(isFavorite: Boolean, threadInfo: ThreadInfo, lineName: String?,
                              vehicle: Vehicle?, needFollow: Boolean): Summary {
        val stops = threadInfo.thread.essentialStops
        val summaryName = lineName ?: transportModel.name
        val startName = stops.firstOrNull()?.name.orEmpty()
        val endName = stops.lastOrNull()?.name.orEmpty()
        val type = vehicle?.supportedType ?: transportModel.type
        val props = vehicle?.properties ?: EnumSet.noneOf(VehicleProperty::class.java)

        return Summary(summaryName, startName, endName, type, props, isFavorite, needFollow)
    }

    /**
     * The line's stops with the vehicle's arrivals, reloaded every 30 seconds.
     */
    override fun stops(): Observable<List<Stop>> =
            Observable.interval(0, STOPS_UPDATE_INTERVAL_SECONDS, TimeUnit.SECONDS)
                    .switchMap(TransportCardInteractorStopsClosure<Long, Observable<List<Hotspot>>>(this))
                    .map(TransportCardInteractorStopsClosure2<List<Hotspot>, List<Stop>>(this))

    /**
     * Each call makes new thread info and vehicle requests rather than using the cached vehicle,
     * so each refresh gets current estimates.
     */
    internal fun loadStops(): Observable<List<Hotspot>> = loadHotspots().toObservable()

    /**
     * The result also depends on the user's location at the time of the call, through createStops.
     */
    internal fun toStops(hotspots: List<Hotspot>): List<Stop> = createStops(hotspots)

    /**
     * Thread info is fetched again for this subscriber rather than shared with the summary's
     * request.
     */
    override fun threadBoundingBox(): Observable<BoundingBox> =
            fetchThreadInfoAndLineName().toObservable().map(TransportCardInteractorThreadBoundingBoxClosure)

    override fun threadStagePolylines(): Observable<List<Polyline>> =
            fetchThreadInfoAndLineName().toObservable().map(TransportCardInteractorThreadStagePolylinesClosure)

    /**
     * Loaded straight from the repository, without the network retry used by the other loads.
     */
    override fun lineInfo(): Single<LineInfo> = masstransitLinesRepository.loadLineInfo(transportModel.lineId)

    /**
     * zip emits once both the thread info and a fresh vehicle arrive, and an error from either
     * ends the Single without hotspots.
     */
    private fun loadHotspots(): Single<List<Hotspot>> {
        return Single.zip(fetchThreadInfoAndLineName(), loadVehicle()) { (threadInfo, _), vehicle ->
            val hotspots = threadInfo.stops.map { createHotspot(it) }
            // Estimates are written into the hotspot objects in place, so the returned list
            // carries them.
            vehicle?.let {
                applyEstimates(it, hotspots)
            }
            hotspots
        }
    }

    private fun createStops(hotspots: List<Hotspot>): List<Stop> {
        // True when at least one hotspot received an estimate from the vehicle.
        val isEstimatedRoute = hotspots.any { it.estimated != null }

        // Picks the closest stop within 1000 metres of the user. For example, stops at 300 m and
        // 800 m give the 300 m one. With all stops beyond 1000 m, or no known location, the result
        // is null and no stop is marked.
        val stopNearestToUser = locationService.getLocation()?.position?.let { userLocation ->
            hotspots.map { it to Geo.distance(userLocation, it.point) }
                    .filter { it.second < 1000 }
                    .minByOrNull { it.second }?.first
        }

        // The soonest arrival among stops that have both estimate fields; null when the vehicle
        // gave no estimates.
        val stopToBeReachedFirst = hotspots
                .filter { it.estimated != null && it.estimatedTimeSeconds != null }
                .minByOrNull { it.estimatedTimeSeconds!! }

        // Index 0 is checked first, so a single-stop list marks its one stop START, not FINISH.
        return hotspots.mapIndexed { i, stop ->
            val stopType = when (i) {
                0 -> StopType.START
                hotspots.lastIndex -> StopType.FINISH
                else -> StopType.OTHER
            }
            // Both flags compare by identity (===) against the hotspots chosen above, so at most
            // one stop is marked as location and at most one as direction.
            Stop(
                id = stop.id,
                type = transportModel.type,
                stopType = stopType,
                point = stop.point,
                hotspot = stop,
                name = stop.name,
                estimated = stop.estimated,
                estimatedTimeSeconds = stop.estimatedTimeSeconds,
                isLocation = stop === stopNearestToUser,
                isDirection = stop === stopToBeReachedFirst,
                isEstimatedRoute = isEstimatedRoute
            )
        }
    }

    /**
     * The hotspot is keyed by the stop id, which applyEstimates later uses to attach arrival
     * times.
     */
    private fun createHotspot(threadStop: ThreadStop) = Hotspot(threadStop.stop.id).apply {
        name = threadStop.stop.name
        point = threadStop.position
        type = Hotspot.convertToHotspotType(transportModel.type)
    }


    private companion object {

        /**
         * Refresh period for stops; the first load starts at once because the interval's initial
         * delay is 0.
         */
        const val STOPS_UPDATE_INTERVAL_SECONDS = 30L

        /**
         * Vehicle stops with no matching hotspot id are skipped. toMap keeps the last hotspot for
         * a repeated id, so an earlier hotspot with the same id gets no estimate.
         */
        fun applyEstimates(vehicle: Vehicle, hotspots: List<Hotspot>) {
            val hotspotMap = hotspots.map { it.id to it }.toMap()
            vehicle.regularStops.forEach {
                hotspotMap[it.id]?.apply {
                    estimated = it.estimated
                    estimatedTimeSeconds = it.estimatedTimeSeconds
                }
            }
        }
    }


}

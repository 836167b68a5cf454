/*
 * Builds a live stream of what a stop card shows about its transport. On each tick of an update
 * stream the stop's hotspot is fetched again, its point adjusted for the stop kind, and its region
 * looked up. The latest result is joined with the latest synced bookmarks into a StopTransport. In
 * it each vehicle is marked as bookmarked or not, and bookmarked vehicles are sorted first.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import ru.yandex.yandexbus.inhouse.SchedulerProvider
import ru.yandex.yandexbus.inhouse.model.Hotspot
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings
import ru.yandex.yandexbus.inhouse.stop.StopModel
import ru.yandex.yandexbus.inhouse.stop.StopModel.StopCategory
import rx.Observable
import rx.Single
import java.util.concurrent.TimeUnit

class StopTransportRepository(val stopModel: StopModel,
                              val stopTransportDataSync: StopTransportDataSync,
                              private val masstransitService: MasstransitService,
                              private val regionSettings: RegionSettings,
                              private val schedulerProvider: SchedulerProvider) {

    /**
     * By default the hotspot is fetched by the stop id, and updates tick at once and then every 30
     * seconds.
     */
    fun stopTransport(hotspotSource: Single<Hotspot> = masstransitService.fetchHotspot(stopModel.stopId),
                      updates: Observable<*> = Observable.interval(0, 30, TimeUnit.SECONDS),
                      areVehicleActionsActive: Boolean = true): Observable<StopTransport> {
        // This Single is cold, so each subscription made inside flatMapSingle runs the fetch
        // again; that is how every tick reloads the stop.
        val stopData = hotspotSource.map { hotspot -> applyStopCategory(hotspot, stopModel) }

        // On every update the stop is loaded again and paired with the id of the region it lies in
        val regionAndTransports = updates.flatMapSingle {
            // The point that is located is the one applyStopCategory may have replaced, so a
            // station exit is placed in the region of its own point.
            stopData.flatMap { hotspot ->
                regionSettings.locate(hotspot.point).map { it.id to hotspot }
            }
        }

        // An emission that equals the previous one is dropped, so it does not rebuild the card.
        val syncTransport = stopTransportDataSync.observeSyncedTransport()
                .subscribeOn(schedulerProvider.io)
                .distinctUntilChanged()

        // Nothing is emitted until both streams have produced a value; after that, a new value
        // from either side is combined with the latest value of the other.
        return Observable.combineLatest(regionAndTransports, syncTransport) { (regionId, hotspot), syncedStopTransport ->
            // A line counts as bookmarked when it is synced as a child of this stop
            val bookmarkInfo = hotspot.transport
                    .asSequence()
                    .map { vehicle ->
                        val isBookmarked = syncedStopTransport.lineIdsByStopId[stopModel.stopId]?.contains(vehicle.lineId) ?: false
                        TransportBookmarkInfo(vehicle, isBookmarked)
                    }
                    .sortedWith(TransportBookmarkInfoComparator)
                    .toList()
            // The stop counts as bookmarked when it has any synced entry, even one whose set of
            // lines is empty.
            val isStopBookmarked = syncedStopTransport.lineIdsByStopId.containsKey(stopModel.stopId)
            StopTransport(hotspot, stopModel, isStopBookmarked, bookmarkInfo, regionId)
        }
                .subscribeOn(schedulerProvider.io)
    }

    companion object {
        /**
         * Changes the given hotspot in place and returns that same object. The category is only
         * used to pick the exit case: a "stop" prefix or a "transport" tag is tested first, so
         * "station1" tagged "transport" is a masstransit stop. Only an id starting with "exit"
         * that also has a point moves the hotspot to the stop's point.
         */
        internal fun applyStopCategory(hotspot: Hotspot, stopModel: StopModel): Hotspot {
            val stopId = stopModel.stopId
            val stopCategory = when {
                stopId.startsWith("stop") || stopModel.tags?.contains("transport") ?: false -> StopCategory.MASSTRANSIT_STOP
                stopId.startsWith("station") -> StopCategory.STATION
                stopId.startsWith("exit") -> StopCategory.STATION_EXIT
                else -> null
            }
            if (stopCategory == StopCategory.STATION_EXIT && stopModel.point != null) {
                hotspot.point = stopModel.point
            }
            return hotspot
        }
    }
}

/*
 * Keeps favorite transport lines in two DataSync collections, saved stops and saved transports,
 * and shows a combined view. Each time either source emits, a map from line id to one saved
 * transport is rebuilt, leaving out lines that are already children of some saved stop. favorites
 * and favoriteLineIds are views of that map. Add and remove read only its current value, write to
 * the transport collection, and log and swallow write errors.
 */
package ru.yandex.yandexbus.inhouse.repos

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager
import ru.yandex.maps.toolkit.datasync.binding.SharedData
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.Stop
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.StopQuery
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport.Transport
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport.TransportQuery
import ru.yandex.yandexbus.inhouse.transport.TransportModel
import rx.Completable
import rx.Observable
import timber.log.Timber

/**
 * Only line id, title and type are set; no other Transport fields are filled.
 */
fun buildTransport(id: String, name: String, type: Transport.Type): Transport {
    return Transport.newBuilder()
        .setLineId(id)
        .setTitle(name)
        .setType(type)
        .build()
}

class FavoriteTransportRepository(private val sharedStopData: SharedData<Stop>, private val sharedTransportData: SharedData<Transport>) {

    /**
     * Opens the stop and transport collections through their default queries.
     */
    constructor(dataSyncManager: DataSyncManager) : this(
        dataSyncManager.getSharedData(StopQuery.create()),
        dataSyncManager.getSharedData(TransportQuery.create())
    )

    /**
     * combineLatest emits only after both sources have emitted. Example: saved transports A(line
     * "1"), B(line "1") and C(line "2"), plus a stop whose children include line "2". The groupBy
     * yields {"1":[A,B], "2":[C]}, "2" is dropped, and the result is {"1": A}, so the first of any
     * duplicates wins.
     */
    private val favoriteTransportMap: Observable<Map<String, Transport>> = Observable.combineLatest(sharedStopData.observe(false), sharedTransportData.observe(false)) { stops, explicitTransports ->
        val explicitLinesToTransportMap = explicitTransports.groupBy(Transport::getLineId)

        val stopTransports = stops.flatMap { it.children }
        val stopLinesToTransportMap = stopTransports.groupBy(Transport::getLineId)

        explicitLinesToTransportMap.keys
                .asSequence()
                .filter { it !in stopLinesToTransportMap }
                .mapNotNull { explicitLinesToTransportMap[it]?.firstOrNull() }
                .associateBy { transport -> transport.lineId }
    }

    val favorites: Observable<List<Transport>> = favoriteTransportMap.map { it.values.toList() }

    val favoriteLineIds: Observable<Set<String>> = favoriteTransportMap.map { it.keys }

    fun addToFavorites(transportModel: TransportModel): Completable {
        // Unknown types are logged and stored as BUS instead of failing; the trailing () calls the
        // fallback lambda at once.
        val transportType = Transport.Type.fromApiName(transportModel.type.rawType) ?: {
            Timber.e("Vehicle type ${transportModel.type} is not supported by DataSync")
            Transport.Type.BUS
        }()
        // first() takes one snapshot of the map, so a line already present causes no write and the
        // call just completes.
        return favoriteTransportMap.first()
            .flatMapCompletable {
                if (transportModel.lineId !in it) {
                    val transport = buildTransport(transportModel.lineId, transportModel.name, transportType)
                    addTransportToFavorites(transport)
                } else {
                    Completable.complete()
                }
            }
            .toCompletable()
    }

    fun removeFromFavorites(lineId: String): Completable {
        return favoriteTransportMap.first()
            .flatMapCompletable {
                // Removes the transport kept for that line in the map, which is the first
                // duplicate. If the line is missing, the call completes without doing anything.
                it[lineId]?.let { transport -> removeTransportFromFavorites(transport) } ?: Completable.complete()
            }
            .toCompletable()
    }

    /**
     * onErrorComplete returning true turns every failure into completion after logging, so callers
     * never see an error.
     */
    private fun addTransportToFavorites(transport: Transport): Completable {
        return Completable.fromSingle(sharedTransportData.add(transport))
            .onErrorComplete {
                Timber.e(it, "Failed to add transport line ${transport.lineId} to favorites")
                return@onErrorComplete true
            }
    }

    private fun removeTransportFromFavorites(transport: Transport): Completable {
        return sharedTransportData.remove(transport)
                .onErrorComplete {
                    Timber.e(it, "Failed to remove transport line ${transport.lineId} from favorites")
                    return@onErrorComplete true
                }
    }

    /**
     * The raw transport collection, without the stop-based filtering or de-duplication used for
     * favorites.
     */
    val transports: Observable<List<Transport>> = sharedTransportData.observe(false)
}

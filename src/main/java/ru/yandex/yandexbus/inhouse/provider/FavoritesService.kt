/*
 * Keeps a JSON snapshot of the user's favorite stops and transports in file storage. init obtains
 * the synced stop and transport data and a Moshi adapter. start then subscribes to the user
 * stream: for each user, FavoritesServiceStartClosure combines the latest stops and transports,
 * and every change calls writeFavorites, which serializes and writes the snapshot. unsubscribe
 * clears the shared CompositeSubscription to stop the writes.
 */
package ru.yandex.yandexbus.inhouse.provider

import android.annotation.SuppressLint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager
import ru.yandex.maps.toolkit.datasync.binding.SharedData
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.Stop
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.StopQuery
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport.Transport
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport.TransportQuery
import ru.yandex.yandexbus.inhouse.provider.model.FavoritesJson
import ru.yandex.yandexbus.inhouse.provider.model.StopJson
import ru.yandex.yandexbus.inhouse.provider.model.TransportJson
import ru.yandex.yandexbus.inhouse.service.auth.User
import ru.yandex.yandexbus.inhouse.service.auth.UserManager
import ru.yandex.yandexbus.inhouse.storage.FileStorage
import rx.subscriptions.CompositeSubscription
import rx.functions.Action1
import timber.log.Timber

@SuppressLint("Registered")
class FavoritesService(dataSyncManager: DataSyncManager,
                       internal val userManager: UserManager,
                       private val favoritesStorage: FileStorage) {

    internal val stopsData: SharedData<Stop>

    internal val transportsData: SharedData<Transport>

    private val moshi: Moshi

    private val favoritesAdapter: JsonAdapter<FavoritesJson>

    internal val subscriptions = CompositeSubscription()

    init {
        stopsData = dataSyncManager.getSharedData(StopQuery.create())
        transportsData = dataSyncManager.getSharedData(TransportQuery.create())

        moshi = Moshi.Builder().build()

        favoritesAdapter = moshi.adapter(FavoritesJson::class.java)
    }

    fun start() {
        // switchMap drops the previous user's data subscription when the user changes, so the
        // writes always use the current user. Errors are logged through Timber.
        subscriptions.add(userManager.users().switchMap(FavoritesServiceStartClosure(this))
                .subscribe(FavoritesServiceStartClosure2, Action1 { Timber.e(it) }))
    }

    /**
     * CompositeSubscription.clear unsubscribes the held subscriptions but keeps the composite
     * usable, so start can be called again.
     */
    fun unsubscribe() = subscriptions.clear()

    companion object {

        private fun toStopJson(stop: Stop): StopJson {
            // A stop with a null recordId throws NullPointerException here.
            val recordId = stop.recordId!!
            val id = stop.stopId
            val title = stop.title
            val tags = stop.tags
            val latitude = stop.latitude
            val longitude = stop.longitude
            // Child stops whose recordId is null or empty are dropped, and only the ids of the
            // rest are kept.
            val children = stop.children
                    .filter { c -> !(c.recordId ?: "").isEmpty() }
                    .map { c -> c.recordId!! }

            return StopJson(recordId, id, title, tags, latitude, longitude, children)
        }

        internal fun writeFavorites(service: FavoritesService,
                                    user: User,
                                    stops: List<Stop>,
                                    transports: List<Transport>) {
            // Wall-clock milliseconds at the time the snapshot is written.
            val time = System.currentTimeMillis()

            // Any user other than User.Authorized is written with id -1.
            val userId = when (user) {
                is User.Authorized -> user.id.value
                else -> -1L
            }

            val stopJsons = stops.map { toStopJson(it) }
            val transportJsons = transports.map { t ->
                val recordId = t.recordId!!
                val title = t.title
                val tags = t.tags
                val lineId = t.lineId
                // Stored as the enum constant's name.
                val type = t.type.name

                TransportJson(recordId, title, tags, lineId, type)
            }

            val favoritesJson = FavoritesJson(time, userId, stopJsons, transportJsons)

            // Kotlin's toByteArray encodes the JSON as UTF-8.
            val content = service.favoritesAdapter.toJson(favoritesJson).toByteArray()
            service.favoritesStorage.write(content)
        }
    }

}

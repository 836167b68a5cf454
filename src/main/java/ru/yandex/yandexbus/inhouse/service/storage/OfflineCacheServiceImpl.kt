/*
 * Wraps the map storage manager's callback calls in Rx types. loadCache turns one size computation
 * into a Single of CacheModel, and clearCache turns a clear request into a Completable. Nothing
 * runs until subscription, and each subscription starts a new call on storageManager.
 */
package ru.yandex.yandexbus.inhouse.service.storage

import com.yandex.mapkit.storage.StorageManager
import com.yandex.runtime.Error
import ru.yandex.yandexbus.inhouse.account.settings.CacheModel
import ru.yandex.yandexbus.inhouse.utils.exception.YandexRuntimeException
import rx.Completable
import rx.Single

class OfflineCacheServiceImpl(private val storageManager: StorageManager) : OfflineCacheService {

    override fun loadCache(): Single<CacheModel> = Single.create { subscriber ->
        storageManager.computeSize(object : StorageManager.SizeListener {
            override fun onSizeComputed(cacheSize: Long?) {
                // A subscriber that has already left when the callback arrives gets nothing, and a
                // null size is reported as 0.
                if (!subscriber.isUnsubscribed) {
                    subscriber.onSuccess(CacheModel(cacheSize ?: 0L))
                }
            }

            override fun onSizeError(error: Error) {
                if (!subscriber.isUnsubscribed) {
                    subscriber.onError(YandexRuntimeException("Failed to compute cache size", error))
                }
            }
        })
    }

    override fun clearCache(): Completable = Completable.fromEmitter { emitter ->
        storageManager.clear(object : StorageManager.ClearListener {
            override fun onClearCompleted() {
                emitter.onCompleted()
            }
        })
    }
}

/*
 * Gives Dagger the application's OfflineCacheService, reading the property anew on each get, and
 * only create can build the factory.
 */
package ru.yandex.yandexbus.inhouse.di

import dagger.internal.Factory
import dagger.internal.Preconditions

import ru.yandex.yandexbus.inhouse.service.storage.OfflineCacheService

class ApplicationModule_OfflineCacheServiceFactory private constructor(private val module: ApplicationModule) : Factory<OfflineCacheService> {

    override fun get(): OfflineCacheService {
        // A null offlineCacheService makes checkNotNull throw NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull<OfflineCacheService>(module.app.offlineCacheService,
            "Cannot return null from a non-@Nullable @Provides method")
    }

    companion object {
        fun create(module: ApplicationModule): ApplicationModule_OfflineCacheServiceFactory {
            return ApplicationModule_OfflineCacheServiceFactory(module)
        }
    }
}

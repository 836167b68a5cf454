/*
 * Hands Dagger the MasstransitService held by the module's application and reads the property
 * again on every get. The proxy function holds the null check, so get and any direct caller of the
 * proxy share it.
 */
package ru.yandex.yandexbus.inhouse.di

import dagger.internal.Factory
import dagger.internal.Preconditions

import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService

class ApplicationModule_MasstransitServiceFactory private constructor(private val module: ApplicationModule) : Factory<MasstransitService> {

    override fun get(): MasstransitService {
        return proxyProvideMasstransitService(module)
    }

    companion object {
        /**
         * Throws NullPointerException with this message if the app's masstransitService is null at
         * the moment of the call.
         */
        fun proxyProvideMasstransitService(instance: ApplicationModule): MasstransitService {
            return Preconditions.checkNotNull<MasstransitService>(instance.app.masstransitService,
                "Cannot return null from a non-@Nullable @Provides method")
        }

        /**
         * The constructor is private, so this is the only way to create the factory.
         */
        fun create(module: ApplicationModule): ApplicationModule_MasstransitServiceFactory {
            return ApplicationModule_MasstransitServiceFactory(module)
        }
    }
}

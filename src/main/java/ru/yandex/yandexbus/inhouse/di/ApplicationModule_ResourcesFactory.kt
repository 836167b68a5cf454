/*
 * Provides the application's Resources to Dagger, reading them from the module's app on every get.
 * Only create can build the factory.
 */
package ru.yandex.yandexbus.inhouse.di

import android.content.res.Resources

import dagger.internal.Factory
import dagger.internal.Preconditions

class ApplicationModule_ResourcesFactory private constructor(private val module: ApplicationModule) : Factory<Resources> {

    override fun get(): Resources {
        return proxyProvideResources(module)
    }

    companion object {

        fun proxyProvideResources(instance: ApplicationModule): Resources {
            // Throws NullPointerException with this message if the app's resources are null. The
            // proxy lets callers share this check without a factory instance.
            return Preconditions.checkNotNull<Resources>(instance.app.resources,
                "Cannot return null from a non-@Nullable @Provides method")
        }

        fun create(module: ApplicationModule): ApplicationModule_ResourcesFactory {
            return ApplicationModule_ResourcesFactory(module)
        }
    }
}

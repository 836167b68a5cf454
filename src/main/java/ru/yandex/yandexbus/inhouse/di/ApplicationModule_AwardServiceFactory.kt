/*
 * Dagger factory that supplies AwardService by reading the application's awardServiceProvider each
 * time get is called. The static provideAwardService can be called without a factory instance.
 */
package ru.yandex.yandexbus.inhouse.di

import dagger.internal.Factory
import dagger.internal.Preconditions

import ru.yandex.yandexbus.inhouse.service.award.AwardService

class ApplicationModule_AwardServiceFactory private constructor(private val module: ApplicationModule) : Factory<AwardService?> {

    override fun get(): AwardService? {
        return provideAwardService(module)
    }

    companion object {

        @JvmStatic
        fun create(module: ApplicationModule): ApplicationModule_AwardServiceFactory {
            return ApplicationModule_AwardServiceFactory(module)
        }

        @JvmStatic
        fun provideAwardService(module: ApplicationModule): AwardService? {
            // If the provider gives null, this throws NullPointerException with the message, so
            // callers never actually receive null.
            return Preconditions.checkNotNull(module.app.awardServiceProvider.get(),
                    "Cannot return null from a non-@Nullable @Provides method")
        }
    }

}

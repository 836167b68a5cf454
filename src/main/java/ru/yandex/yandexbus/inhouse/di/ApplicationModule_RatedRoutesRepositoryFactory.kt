/*
 * Provides Dagger with a RatedRoutesRepository over the app's "rated_routes" preferences file and
 * builds a new repository on every get. The class is internal, so it is visible only within its
 * module.
 */
package ru.yandex.yandexbus.inhouse.di

import android.content.Context

import dagger.internal.Factory
import dagger.internal.Preconditions

import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RatedRoutesRepository

internal class ApplicationModule_RatedRoutesRepositoryFactory private constructor(private val module: ApplicationModule) : Factory<RatedRoutesRepository> {

    override fun get(): RatedRoutesRepository {
        // A constructor call never yields null, so this check always passes. MODE_PRIVATE keeps
        // the preferences file readable only by this app.
        return Preconditions.checkNotNull<RatedRoutesRepository>(
            RatedRoutesRepository(module.app.getSharedPreferences("rated_routes", Context.MODE_PRIVATE)),
            "Cannot return null from a non-@Nullable @Provides method")
    }

    companion object {
        fun create(module: ApplicationModule): ApplicationModule_RatedRoutesRepositoryFactory {
            return ApplicationModule_RatedRoutesRepositoryFactory(module)
        }
    }
}

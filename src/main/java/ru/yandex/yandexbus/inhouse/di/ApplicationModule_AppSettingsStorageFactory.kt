/*
 * Provides app settings as a Storage backed by shared preferences. Each get calls
 * SharedPreferencesStorageFactory.create and createStorage again rather than reusing an earlier
 * result.
 */
package ru.yandex.yandexbus.inhouse.di

import dagger.internal.Factory
import dagger.internal.Preconditions

import ru.yandex.yandexbus.inhouse.storage.SharedPreferencesStorageFactory
import ru.yandex.yandexbus.inhouse.storage.Storage

/**
 * The constructor is private, so the companion create function is the only way to build this
 * factory.
 */
class ApplicationModule_AppSettingsStorageFactory private constructor(private val module: ApplicationModule) : Factory<Storage> {

    override fun get(): Storage {
        // The first name goes to the preferences factory and the second to createStorage. A null
        // storage becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull<Storage>(
            SharedPreferencesStorageFactory.create(module.app, "app_properties_storage").createStorage("app_properties"),
            "Cannot return null from a non-@Nullable @Provides method")
    }

    companion object {
        fun create(module: ApplicationModule): ApplicationModule_AppSettingsStorageFactory {
            return ApplicationModule_AppSettingsStorageFactory(module)
        }
    }
}

/*
 * Dagger factory that builds a VehicleFiltersRepository over the shared preferences file of the
 * application named vehicle_filters_preferences.
 */
package ru.yandex.yandexbus.inhouse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.repos.VehicleFiltersRepository;

public final class ApplicationModule_VehicleFiltersRepositoryFactory implements Factory {
    private final ApplicationModule module;

    private ApplicationModule_VehicleFiltersRepositoryFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        // Mode 0 is Context.MODE_PRIVATE. A new repository is created on each get(), but Android
        // returns the same SharedPreferences object for the same file name within a process.
        return (VehicleFiltersRepository) Preconditions.checkNotNull(new VehicleFiltersRepository(this.module.app.getSharedPreferences("vehicle_filters_preferences", 0)), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApplicationModule_VehicleFiltersRepositoryFactory create(ApplicationModule module) {
        return new ApplicationModule_VehicleFiltersRepositoryFactory(module);
    }
}

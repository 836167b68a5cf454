/*
 * Dagger factory that hands out the DataSyncManager the application object already owns. It
 * fetches it through getDataSyncManager on each get() instead of building one.
 */
package ru.yandex.yandexbus.inhouse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;

public final class ApplicationModule_DataSyncManagerFactory implements Factory {
    private final ApplicationModule module;

    private ApplicationModule_DataSyncManagerFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return proxyProvideDataSyncManager(this.module);
    }

    /**
     * instance.app is dereferenced directly, so a null app throws before the check runs. A null
     * manager fails the check with the message shown.
     */
    public static DataSyncManager proxyProvideDataSyncManager(ApplicationModule instance) {
        return (DataSyncManager) Preconditions.checkNotNull(instance.app.getDataSyncManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApplicationModule_DataSyncManagerFactory create(ApplicationModule module) {
        return new ApplicationModule_DataSyncManagerFactory(module);
    }
}

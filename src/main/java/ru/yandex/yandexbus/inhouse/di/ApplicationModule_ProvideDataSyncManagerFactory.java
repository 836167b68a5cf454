/*
 * Supplies a DataSyncManager to Dagger by delegating get to
 * ApplicationModule.provideDataSyncManager on the module given to create.
 */
package ru.yandex.yandexbus.inhouse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;

public final class ApplicationModule_ProvideDataSyncManagerFactory implements Factory<DataSyncManager> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideDataSyncManagerFactory(ApplicationModule module) {
        // Java asserts are skipped unless assertions are enabled, so a null module would then fail
        // only in get.
        assert module != null;
        this.module = module;
    }

    @Override
    public DataSyncManager get() {
        return Preconditions.checkNotNull(
                module.provideDataSyncManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DataSyncManager> create(ApplicationModule module) {
        return new ApplicationModule_ProvideDataSyncManagerFactory(module);
    }
}

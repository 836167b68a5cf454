/*
 * Dagger factory that supplies a StopTransportDataSync: each get asks the provider for a
 * DataSyncManager and passes it to the Module's provide method, so every call builds a fresh
 * instance for the Module's stop. A null result makes checkNotNull throw with the given message.
 */
package ru.yandex.yandexbus.inhouse.stop.card

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager

class StopCardFragment_Injectors_Module_ProvideStopTransportDataSyncFactory private constructor(
    private val module: StopCardFragment.Injectors.Module,
    private val dataSyncManagerProvider: Provider<DataSyncManager>
) : Factory<StopTransportDataSync> {
    override fun get(): StopTransportDataSync = Preconditions.checkNotNull(module.provideStopTransportDataSync(dataSyncManagerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method")

    companion object {
        // JvmStatic lets generated Java components call create as a plain static method.
        @JvmStatic
        fun create(
            module: StopCardFragment.Injectors.Module,
            dataSyncManagerProvider: Provider<DataSyncManager>
        ): StopCardFragment_Injectors_Module_ProvideStopTransportDataSyncFactory = StopCardFragment_Injectors_Module_ProvideStopTransportDataSyncFactory(module, dataSyncManagerProvider)
    }
}

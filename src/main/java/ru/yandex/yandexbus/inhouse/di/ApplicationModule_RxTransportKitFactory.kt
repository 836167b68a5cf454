package ru.yandex.yandexbus.inhouse.di

import dagger.internal.Factory
import dagger.internal.Preconditions

import ru.yandex.yandexbus.inhouse.backend.RxTransportKit

class ApplicationModule_RxTransportKitFactory : Factory<RxTransportKit> {
    /**
     * Never assigned in this class, so get() throws unless module is set elsewhere.
     */
    private var module: ApplicationModule? = null

    override fun get(): RxTransportKit {
        return provideRxTransportKit(module!!)
    }

    companion object {

        @JvmStatic
        fun provideRxTransportKit(module: ApplicationModule): RxTransportKit {
            return Preconditions.checkNotNull(module.app.transportKit,
                    "Cannot return null from a non-@Nullable @Provides method")
        }
    }

}

/*
 * Dagger factory that supplies the application's RxTransportKit. The module is given at
 * construction and is read on each get through the static provideRxTransportKit.
 */
package ru.yandex.yandexbus.inhouse.di

import dagger.internal.Factory
import dagger.internal.Preconditions

import ru.yandex.yandexbus.inhouse.backend.RxTransportKit

class ApplicationModule_RxTransportKitFactory : Factory<RxTransportKit> {
    private var module: ApplicationModule? = null

    constructor(module: ApplicationModule) {
        this.module = module
    }

    override fun get(): RxTransportKit {
        return provideRxTransportKit(module!!)
    }

    companion object {

        @JvmStatic
        fun provideRxTransportKit(module: ApplicationModule): RxTransportKit {
            // Throws NullPointerException with this message when the application has no
            // transportKit.
            return Preconditions.checkNotNull(module.app.transportKit,
                    "Cannot return null from a non-@Nullable @Provides method")
        }
    }

}

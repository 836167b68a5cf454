/*
 * Supplies the application's AdvertiserFactory to Dagger by asking the module's app for it on
 * every get, and fails instead of returning null.
 */
package ru.yandex.yandexbus.inhouse.di

import dagger.internal.Factory
import dagger.internal.Preconditions

import ru.yandex.yandexbus.inhouse.ads.AdvertiserFactory

class ApplicationModule_AdvertiserFactoryFactory : Factory<AdvertiserFactory> {
  private lateinit var module: ApplicationModule

  constructor(module: ApplicationModule) {
    this.module = module
  }

    override fun get(): AdvertiserFactory {
    return proxyAdvertiserFactory(module)
  }

  companion object {
    fun proxyAdvertiserFactory(instance: ApplicationModule): AdvertiserFactory {
      // Dagger's checkNotNull throws NullPointerException with this message if
      // getAdvertiserFactory returns null.
      return Preconditions.checkNotNull<AdvertiserFactory>(instance.app.getAdvertiserFactory(),
          "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}

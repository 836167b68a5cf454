package ru.yandex.yandexbus.inhouse.utils;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceProvider_Factory implements Factory {
  private final Provider<Resources> resourcesProvider;

  private ResourceProvider_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public final Object get() {
    return new ResourceProvider(resourcesProvider.get());
  }

  public static ResourceProvider_Factory create(Provider<Resources> resourcesProvider) {
    return new ResourceProvider_Factory(resourcesProvider);
  }
}

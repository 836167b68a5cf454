/*
 * A stateless factory shared through one static instance. Its get hands out the single
 * DistanceProvider.INSTANCE instead of building a new object.
 */
package ru.yandex.yandexbus.inhouse.utils;

import dagger.internal.Factory;

public final class DistanceProvider_Factory implements Factory {
  private static final DistanceProvider_Factory INSTANCE = new DistanceProvider_Factory();

  @Override
  public final Object get() {
    return DistanceProvider.INSTANCE;
  }

  public static DistanceProvider_Factory create() {
    return INSTANCE;
  }
}

/*
 * A single static factory instance whose get always returns the shared TimeProvider.INSTANCE
 * rather than creating one.
 */
package ru.yandex.yandexbus.inhouse.utils;

import dagger.internal.Factory;

public final class TimeProvider_Factory implements Factory {
  private static final TimeProvider_Factory INSTANCE = new TimeProvider_Factory();

  @Override
  public final Object get() {
    return TimeProvider.INSTANCE;
  }

  public static TimeProvider_Factory create() {
    return INSTANCE;
  }
}

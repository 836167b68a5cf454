/*
 * Dagger factory whose create() returns a shared static instance; each get() builds a new
 * UberTaxi.
 */
package ru.yandex.yandexbus.inhouse.service.taxi.uber;

import dagger.internal.Factory;

public final class UberTaxi_Factory implements Factory<UberTaxi> {
  private static final UberTaxi_Factory INSTANCE = new UberTaxi_Factory();

  @Override
  public UberTaxi get() {
    return new UberTaxi();
  }

  public static UberTaxi_Factory create() {
    return INSTANCE;
  }
}

/*
 * Shared, stateless Dagger factory: create always returns the one static instance, and each get
 * builds a new AlarmAnalyticsSender.
 */
package ru.yandex.yandexbus.inhouse.service.alarm;

import dagger.internal.Factory;

public final class AlarmAnalyticsSender_Factory implements Factory {
  private static final AlarmAnalyticsSender_Factory instance = new AlarmAnalyticsSender_Factory();

  @Override
  public final Object get() {
    return new AlarmAnalyticsSender();
  }

  public static AlarmAnalyticsSender_Factory create() {
    return instance;
  }
}

/*
 * Dagger factory for AlarmPendingActionRepository, using its single enum constant as the factory.
 * Each get call builds a new repository.
 */
package ru.yandex.yandexbus.inhouse.guidance.alarm;

import dagger.internal.Factory;

public enum AlarmPendingActionRepository_Factory implements Factory<AlarmPendingActionRepository> {
  INSTANCE;

  @Override
  public AlarmPendingActionRepository get() {
    return newInstance();
  }

  public AlarmPendingActionRepository newInstance() {
    return new AlarmPendingActionRepository();
  }

  public static Factory<AlarmPendingActionRepository> create() {
    return INSTANCE;
  }
}

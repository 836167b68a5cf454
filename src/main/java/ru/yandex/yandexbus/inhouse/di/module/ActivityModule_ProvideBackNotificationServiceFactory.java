/*
 * Supplies the BackNotificationService stored on the activity that ActivityModule holds, and each
 * get reads that field anew rather than keeping its own copy.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.service.BackNotificationService;

public final class ActivityModule_ProvideBackNotificationServiceFactory implements Factory<BackNotificationService> {
  private final ActivityModule module;

  private ActivityModule_ProvideBackNotificationServiceFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public BackNotificationService get() {
    return provideBackNotificationService(module);
  }

  public static ActivityModule_ProvideBackNotificationServiceFactory create(ActivityModule module) {
    return new ActivityModule_ProvideBackNotificationServiceFactory(module);
  }

  /**
   * The result is whatever the activity's field holds at call time: if that is null, checkNotNull
   * throws NullPointerException, and a null activity fails earlier on the field access.
   */
  public static BackNotificationService provideBackNotificationService(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.activity.backNotificationService, "Cannot return null from a non-@Nullable @Provides method");
  }
}

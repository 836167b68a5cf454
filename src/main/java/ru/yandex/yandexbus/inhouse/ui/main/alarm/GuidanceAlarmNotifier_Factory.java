/*
 * Injection factory for GuidanceAlarmNotifier. create() keeps providers for a Context, the system
 * NotificationManager and a NotificationChannelsSetupManager. Each get() resolves all three at
 * call time and passes them by position to a new notifier.
 */
package ru.yandex.yandexbus.inhouse.ui.main.alarm;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.notifications.NotificationChannelsSetupManager;

public final class GuidanceAlarmNotifier_Factory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<NotificationChannelsSetupManager> channelsSetupManagerProvider;

  /**
   * Private, so the factory can only be obtained through create(), which takes the three providers
   * in the same order as the fields.
   */
  private GuidanceAlarmNotifier_Factory(
      Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationChannelsSetupManager> channelsSetupManagerProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.channelsSetupManagerProvider = channelsSetupManagerProvider;
  }

  /**
   * Returns Object under the raw Factory type; callers cast to GuidanceAlarmNotifier, and each
   * call yields a new notifier.
   */
  @Override
  public final Object get() {  return new GuidanceAlarmNotifier(contextProvider.get(), notificationManagerProvider.get(), channelsSetupManagerProvider.get());
  }

  public static GuidanceAlarmNotifier_Factory create(
      Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationChannelsSetupManager> channelsSetupManagerProvider) {  return new GuidanceAlarmNotifier_Factory(contextProvider, notificationManagerProvider, channelsSetupManagerProvider);
  }
}

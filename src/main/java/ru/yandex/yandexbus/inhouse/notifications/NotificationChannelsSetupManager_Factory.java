/*
 * Dagger factory that builds a NotificationChannelsSetupManager from a Context and a
 * NotificationManager, each taken from its own provider. Callers get the factory through create
 * and then call get whenever they need a manager.
 */
package ru.yandex.yandexbus.inhouse.notifications;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationChannelsSetupManager_Factory implements Factory<NotificationChannelsSetupManager> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * Private, so the only way to get an instance is create.
   */
  private NotificationChannelsSetupManager_Factory(Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public NotificationChannelsSetupManager get() {
    return new NotificationChannelsSetupManager(contextProvider.get(), notificationManagerProvider.get());
  }

  public static NotificationChannelsSetupManager_Factory create(
      Provider<Context> contextProvider, Provider<NotificationManager> notificationManagerProvider) {
    return new NotificationChannelsSetupManager_Factory(contextProvider, notificationManagerProvider);
  }
}

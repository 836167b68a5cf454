/*
 * Field injection for the nested AlarmForegroundService: stores the given ForegroundServiceManager
 * in its foregroundServiceManager field, with no null check.
 */
package ru.yandex.yandexbus.inhouse.ui.main.alarm;

public final class ForegroundServiceManager_AlarmForegroundService_MembersInjector {
  public static void injectForegroundServiceManager(
      ForegroundServiceManager.AlarmForegroundService instance,
      ForegroundServiceManager foregroundServiceManager) {
    instance.foregroundServiceManager = foregroundServiceManager;
  }
}

/*
 * Supplies AlarmNotificationsController for injection. create() captures four providers: app state
 * notifier, foreground service manager, guidance alarm controller and guidance alarm notifier.
 * Each get() resolves all four in that order and passes the results by position to the
 * controller's constructor. Whether repeated get() calls share these dependencies is decided by
 * the scopes behind the providers, not by this class.
 */
package ru.yandex.yandexbus.inhouse.ui.main.alarm;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.common.session.AppStateNotifier;
import ru.yandex.yandexbus.inhouse.service.alarm.GuidanceAlarmController;

public final class AlarmNotificationsController_Factory implements Factory {
  private final Provider<AppStateNotifier> appStateNotifierProvider;

  private final Provider<ForegroundServiceManager> foregroundServiceManagerProvider;

  private final Provider<GuidanceAlarmController> guidanceAlarmControllerProvider;

  private final Provider<GuidanceAlarmNotifier> guidanceAlarmNotifierProvider;

  /**
   * Private, so the only way to obtain this factory is create(), which takes the providers in the
   * same order.
   */
  private AlarmNotificationsController_Factory(
      Provider<AppStateNotifier> appStateNotifierProvider,
      Provider<ForegroundServiceManager> foregroundServiceManagerProvider,
      Provider<GuidanceAlarmController> guidanceAlarmControllerProvider,
      Provider<GuidanceAlarmNotifier> guidanceAlarmNotifierProvider) {
    this.appStateNotifierProvider = appStateNotifierProvider;
    this.foregroundServiceManagerProvider = foregroundServiceManagerProvider;
    this.guidanceAlarmControllerProvider = guidanceAlarmControllerProvider;
    this.guidanceAlarmNotifierProvider = guidanceAlarmNotifierProvider;
  }

  /**
   * Each call builds a new controller; the argument order matches the four constructor parameters
   * and the order of the fields above.
   */
  @Override
  public final Object get() {  return new AlarmNotificationsController(appStateNotifierProvider.get(), foregroundServiceManagerProvider.get(), guidanceAlarmControllerProvider.get(), guidanceAlarmNotifierProvider.get());
  }

  public static AlarmNotificationsController_Factory create(
      Provider<AppStateNotifier> appStateNotifierProvider,
      Provider<ForegroundServiceManager> foregroundServiceManagerProvider,
      Provider<GuidanceAlarmController> guidanceAlarmControllerProvider,
      Provider<GuidanceAlarmNotifier> guidanceAlarmNotifierProvider) {  return new AlarmNotificationsController_Factory(appStateNotifierProvider, foregroundServiceManagerProvider, guidanceAlarmControllerProvider, guidanceAlarmNotifierProvider);
  }
}

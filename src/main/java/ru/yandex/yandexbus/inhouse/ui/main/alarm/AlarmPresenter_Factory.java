/*
 * Injection factory for AlarmPresenter. It stores a navigator provider and a guidance alarm
 * controller provider, and each get() resolves both and builds a new presenter.
 */
package ru.yandex.yandexbus.inhouse.ui.main.alarm;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.alarm.GuidanceAlarmController;

public final class AlarmPresenter_Factory implements Factory {
  private final Provider<AlarmNavigator> navigatorProvider;

  private final Provider<GuidanceAlarmController> guidanceAlarmControllerProvider;

  private AlarmPresenter_Factory(
      Provider<AlarmNavigator> navigatorProvider,
      Provider<GuidanceAlarmController> guidanceAlarmControllerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.guidanceAlarmControllerProvider = guidanceAlarmControllerProvider;
  }

  /**
   * Dependencies are fetched from the providers on every call rather than cached here, so any
   * sharing between presenters comes from the providers.
   */
  @Override
  public final Object get() {  return new AlarmPresenter(navigatorProvider.get(), guidanceAlarmControllerProvider.get());
  }

  public static AlarmPresenter_Factory create(
      Provider<AlarmNavigator> navigatorProvider,
      Provider<GuidanceAlarmController> guidanceAlarmControllerProvider) {  return new AlarmPresenter_Factory(navigatorProvider, guidanceAlarmControllerProvider);
  }
}

/*
 * Injection factory for AlarmNavigator. create() stores an activity provider and a request
 * dispatcher provider, and each get() resolves both at that moment to build a new navigator.
 */
package ru.yandex.yandexbus.inhouse.ui.main.alarm;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;

public final class AlarmNavigator_Factory implements Factory {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<RequestDispatcher> dispatcherProvider;

  private AlarmNavigator_Factory(
      Provider<FragmentActivity> activityProvider, Provider<RequestDispatcher> dispatcherProvider) {
    this.activityProvider = activityProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Returns Object because Factory is used raw, so callers must cast to AlarmNavigator.
   */
  @Override
  public final Object get() {  
	  return new AlarmNavigator(activityProvider.get(), dispatcherProvider.get());
  }

  public static AlarmNavigator_Factory create(
      Provider<FragmentActivity> activityProvider, Provider<RequestDispatcher> dispatcherProvider) {  
	  return new AlarmNavigator_Factory(activityProvider, dispatcherProvider);
  }
}

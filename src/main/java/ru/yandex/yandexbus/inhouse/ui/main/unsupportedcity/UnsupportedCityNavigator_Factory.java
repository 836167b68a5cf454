/*
 * Creates UnsupportedCityNavigator objects for dependency injection from a FragmentActivity
 * provider and a RequestDispatcher provider. create stores the two providers. Every get call
 * obtains the activity and the dispatcher anew and passes them to a new navigator.
 */
package ru.yandex.yandexbus.inhouse.ui.main.unsupportedcity;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;

public final class UnsupportedCityNavigator_Factory implements Factory {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<RequestDispatcher> requestDispatcherProvider;

  private UnsupportedCityNavigator_Factory(Provider<FragmentActivity> activityProvider,
      Provider<RequestDispatcher> requestDispatcherProvider) {
    this.activityProvider = activityProvider;
    this.requestDispatcherProvider = requestDispatcherProvider;
  }

  /**
   * No instance is cached here, so repeated calls yield distinct navigators.
   */
  @Override
  public final Object get() {
    return new UnsupportedCityNavigator(activityProvider.get(), requestDispatcherProvider.get());
  }

  public static UnsupportedCityNavigator_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<RequestDispatcher> requestDispatcherProvider) {
    return new UnsupportedCityNavigator_Factory(activityProvider, requestDispatcherProvider);
  }
}

package ru.yandex.yandexbus.inhouse.guidance;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;

/**
 * Builds GuidanceNavigator directly from its three providers, with no module method involved.
 */
public final class GuidanceNavigator_Factory implements Factory<GuidanceNavigator> {
  private final Provider<FragmentActivity> activityProvider;
  private final Provider<RequestDispatcher> requestDispatcherProvider;
  private final Provider<RootNavigator> rootNavigatorProvider;

  public GuidanceNavigator_Factory(
      Provider<FragmentActivity> activityProvider,
      Provider<RequestDispatcher> requestDispatcherProvider,
      Provider<RootNavigator> rootNavigatorProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert requestDispatcherProvider != null;
    this.requestDispatcherProvider = requestDispatcherProvider;
    assert rootNavigatorProvider != null;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public GuidanceNavigator get() {
    return new GuidanceNavigator(
        activityProvider.get(),
        requestDispatcherProvider.get(),
        rootNavigatorProvider.get());
  }

  public static Factory<GuidanceNavigator> create(
      Provider<FragmentActivity> activityProvider,
      Provider<RequestDispatcher> requestDispatcherProvider,
      Provider<RootNavigator> rootNavigatorProvider) {
    return new GuidanceNavigator_Factory(activityProvider, requestDispatcherProvider, rootNavigatorProvider);
  }
}

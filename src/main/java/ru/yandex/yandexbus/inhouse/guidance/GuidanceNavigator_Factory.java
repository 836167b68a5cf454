/*
 * Each get() resolves the activity, request dispatcher, root navigator and arguments holder and
 * constructs a fresh GuidanceNavigator. Any sharing of one navigator therefore has to come from a
 * caching provider wrapped around this factory. Living in the same package lets it reach
 * GuidanceNavigator's package-private constructor.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteDetailsArgumentsHolder;

/**
 * Builds GuidanceNavigator directly from its four providers, with no module method involved.
 */
public final class GuidanceNavigator_Factory implements Factory<GuidanceNavigator> {
  private final Provider<FragmentActivity> activityProvider;
  private final Provider<RequestDispatcher> requestDispatcherProvider;
  private final Provider<RootNavigator> rootNavigatorProvider;
  private final Provider<RouteDetailsArgumentsHolder> argumentsHolderProvider;

  public GuidanceNavigator_Factory(
      Provider<FragmentActivity> activityProvider,
      Provider<RequestDispatcher> requestDispatcherProvider,
      Provider<RootNavigator> rootNavigatorProvider,
      Provider<RouteDetailsArgumentsHolder> argumentsHolderProvider) {
    // Assertions run only when enabled at runtime; otherwise a null provider shows up as a
    // NullPointerException in get().
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert requestDispatcherProvider != null;
    this.requestDispatcherProvider = requestDispatcherProvider;
    assert rootNavigatorProvider != null;
    this.rootNavigatorProvider = rootNavigatorProvider;
    this.argumentsHolderProvider = argumentsHolderProvider;
  }

  @Override
  public GuidanceNavigator get() {
    // Providers are called left to right, matching the constructor's parameter order. The
    // navigator's constructor only assigns its arguments, so a null from any provider is stored as
    // is.
    return new GuidanceNavigator(
        activityProvider.get(),
        requestDispatcherProvider.get(),
        rootNavigatorProvider.get(),
        argumentsHolderProvider.get());
  }

  /**
   * Static creator with the same argument order as the constructor, typed as
   * Factory<GuidanceNavigator>.
   */
  public static Factory<GuidanceNavigator> create(
      Provider<FragmentActivity> activityProvider,
      Provider<RequestDispatcher> requestDispatcherProvider,
      Provider<RootNavigator> rootNavigatorProvider,
      Provider<RouteDetailsArgumentsHolder> argumentsHolderProvider) {
    return new GuidanceNavigator_Factory(activityProvider, requestDispatcherProvider, rootNavigatorProvider, argumentsHolderProvider);
  }
}

/*
 * Builds SelectMapPointNavigator instances for Dagger injection. The factory keeps three providers
 * and, on each get call, pulls a root navigator, a request dispatcher and an integer channel id
 * from them. It then passes these to the navigator's constructor in that order.
 */
package ru.yandex.yandexbus.inhouse.route.mapPointPicker;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;

public final class SelectMapPointNavigator_Factory implements Factory<SelectMapPointNavigator> {
  private final Provider<RootNavigator> rootNavigatorProvider;

  private final Provider<RequestDispatcher> requestDispatcherProvider;

  private final Provider<Integer> channelIdProvider;

  public SelectMapPointNavigator_Factory(
      Provider<RootNavigator> rootNavigatorProvider,
      Provider<RequestDispatcher> requestDispatcherProvider,
      Provider<Integer> channelIdProvider) {  
    // These null checks run only when JVM assertions are enabled; otherwise a null provider goes
    // unnoticed until get dereferences it.
    assert rootNavigatorProvider != null;
    this.rootNavigatorProvider = rootNavigatorProvider;
    assert requestDispatcherProvider != null;
    this.requestDispatcherProvider = requestDispatcherProvider;
    assert channelIdProvider != null;
    this.channelIdProvider = channelIdProvider;
  }

  /**
   * The providers are queried on every call, so each call builds a new navigator. Whether its
   * dependencies are shared depends on how those providers are scoped.
   */
  @Override public SelectMapPointNavigator get() {  
    return new SelectMapPointNavigator(rootNavigatorProvider.get(), requestDispatcherProvider.get(), channelIdProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor with these providers.
   */
  public static Factory<SelectMapPointNavigator> create(
      Provider<RootNavigator> rootNavigatorProvider,
      Provider<RequestDispatcher> requestDispatcherProvider,
      Provider<Integer> channelIdProvider) {  
    return new SelectMapPointNavigator_Factory(rootNavigatorProvider, requestDispatcherProvider, channelIdProvider);
  }
}

/*
 * Dagger factory that builds a new SearchAddressNavigator on every get from four providers: a root
 * navigator, a request dispatcher, an Integer channel id and a point type.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;

public final class SearchAddressNavigator_Factory implements Factory<SearchAddressNavigator> {

  @Override
  public SearchAddressNavigator get() {
    // Each provider is read once per call, in constructor argument order, so nothing is cached
    // between builds and each navigator gets whatever the providers return at that moment.
    return new SearchAddressNavigator(
        rootNavigatorProvider.get(),
        requestDispatcherProvider.get(),
        channelIdProvider.get(),
        pointTypeProvider.get());
  }

  private final Provider<RootNavigator> rootNavigatorProvider;
  private final Provider<RequestDispatcher> requestDispatcherProvider;
  /**
   * A plain Integer binding, so it is told apart from any other Integer only by how the component
   * wires this provider.
   */
  private final Provider<Integer> channelIdProvider;
  private final Provider<PointType> pointTypeProvider;

  /**
   * These asserts run only when assertions are enabled; otherwise a null provider is stored and
   * fails with a NullPointerException on the first get.
   */
  public SearchAddressNavigator_Factory(Provider<RootNavigator> rootNavigatorProvider, Provider<RequestDispatcher> requestDispatcherProvider, Provider<Integer> channelIdProvider, Provider<PointType> pointTypeProvider) {  
    assert rootNavigatorProvider != null;
    this.rootNavigatorProvider = rootNavigatorProvider;
    assert requestDispatcherProvider != null;
    this.requestDispatcherProvider = requestDispatcherProvider;
    assert channelIdProvider != null;
    this.channelIdProvider = channelIdProvider;
    assert pointTypeProvider != null;
    this.pointTypeProvider = pointTypeProvider;
  }

  /**
   * Static entry point equivalent to the constructor, taking the same four providers in the same
   * order.
   */
  public static Factory<SearchAddressNavigator> create(Provider<RootNavigator> rootNavigatorProvider, Provider<RequestDispatcher> requestDispatcherProvider, Provider<Integer> channelIdProvider, Provider<PointType> pointTypeProvider) {  
    return new SearchAddressNavigator_Factory(rootNavigatorProvider, requestDispatcherProvider, channelIdProvider, pointTypeProvider);
  }
}

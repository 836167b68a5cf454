/*
 * Creates SearchAddressNavigator instances for the dependency graph. It holds one provider for
 * each constructor parameter, and every call to get pulls a fresh value from each provider and
 * builds a new navigator, so this factory caches nothing. create is the static entry point the
 * component uses, and the constructor checks the providers only through assertions.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;

public final class SearchAddressNavigator_Factory implements Factory<SearchAddressNavigator> {
  private final Provider<RootNavigator> rootNavigatorProvider;
  private final Provider<RequestDispatcher> requestDispatcherProvider;
  private final Provider<Integer> channelIdProvider;
  private final Provider<PointType> pointTypeProvider;

  public SearchAddressNavigator_Factory(Provider<RootNavigator> rootNavigatorProvider, Provider<RequestDispatcher> requestDispatcherProvider, Provider<Integer> channelIdProvider, Provider<PointType> pointTypeProvider) {
    // Java asserts run only when enabled, so null providers are not caught here otherwise.
    assert rootNavigatorProvider != null;
    this.rootNavigatorProvider = rootNavigatorProvider;
    assert requestDispatcherProvider != null;
    this.requestDispatcherProvider = requestDispatcherProvider;
    assert channelIdProvider != null;
    this.channelIdProvider = channelIdProvider;
    assert pointTypeProvider != null;
    this.pointTypeProvider = pointTypeProvider;
  }

  @Override
  public SearchAddressNavigator get() {
    return newNavigator();
  }

  public SearchAddressNavigator newNavigator() {
    // Arguments follow the constructor's order: root navigator, request dispatcher, channel id,
    // then point type. The point type provider may return null, which the navigator accepts.
    return new SearchAddressNavigator(rootNavigatorProvider.get(), requestDispatcherProvider.get(), channelIdProvider.get(), pointTypeProvider.get());
  }

  public static Factory<SearchAddressNavigator> create(Provider<RootNavigator> rootNavigatorProvider, Provider<RequestDispatcher> requestDispatcherProvider, Provider<Integer> channelIdProvider, Provider<PointType> pointTypeProvider) {
    // Equivalent to calling the constructor; it exists so that callers can build the factory
    // through a static method.
    return new SearchAddressNavigator_Factory(rootNavigatorProvider, requestDispatcherProvider, channelIdProvider, pointTypeProvider);
  }
}

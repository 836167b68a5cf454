/*
 * Builds a new navigator on every get from three providers: the root navigator, the request
 * dispatcher and the channel id. The values are drawn at that moment, and the navigator keeps them
 * for its lifetime.
 */
package ru.yandex.yandexbus.inhouse.fragment.mapPointPicker;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;

public final class SelectMapPointNavigator_Factory implements Factory<SelectMapPointNavigator> {  
  private final Provider<RootNavigator> rootNavigatorProvider;
  private final Provider<RequestDispatcher> requestDispatcherProvider;
  private final Provider<Integer> channelIdProvider;

  @Override
  public SelectMapPointNavigator get() {  
    return newNavigator();
  }

  public SelectMapPointNavigator_Factory(Provider<RootNavigator> rootNavigatorProvider, Provider<RequestDispatcher> requestDispatcherProvider, Provider<Integer> channelIdProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // when get is called.
    assert rootNavigatorProvider != null;
    this.rootNavigatorProvider = rootNavigatorProvider;
    assert requestDispatcherProvider != null;
    this.requestDispatcherProvider = requestDispatcherProvider;
    assert channelIdProvider != null;
    this.channelIdProvider = channelIdProvider;
  }

  public SelectMapPointNavigator newNavigator() {  
    // Arguments are passed in the navigator constructor's order: root navigator, dispatcher,
    // channel id.
    return new SelectMapPointNavigator(rootNavigatorProvider.get(), requestDispatcherProvider.get(), channelIdProvider.get());
  }

  /**
   * Static entry point, equivalent to calling the constructor.
   */
  public static Factory<SelectMapPointNavigator> create(Provider<RootNavigator> rootNavigatorProvider, Provider<RequestDispatcher> requestDispatcherProvider, Provider<Integer> channelIdProvider) {  
    return new SelectMapPointNavigator_Factory(rootNavigatorProvider, requestDispatcherProvider, channelIdProvider);
  }
}

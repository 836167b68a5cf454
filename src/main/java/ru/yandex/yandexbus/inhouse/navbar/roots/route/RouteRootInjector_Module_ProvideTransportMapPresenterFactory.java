/*
 * Dagger factory for the route screen's transport map presenter. Each get() takes a navigator, the
 * Observable of network connectivity events, the MapProxy and a TransportLayer from its providers.
 * It passes them in that order to RouteRootInjector.Module.provideTransportMapPresenter. This
 * class caches nothing, so whether the presenter gets the same TransportLayer as other consumers
 * depends on how layerProvider is scoped. The static create method just wraps the constructor for
 * generated component code.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.route;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.transport.layer.TransportLayer;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapContract;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapNavigator;
import ru.yandex.yandexbus.inhouse.utils.network.RxNetworkConnectivity;

import rx.Observable;

public final class RouteRootInjector_Module_ProvideTransportMapPresenterFactory implements Factory<TransportMapContract.Presenter> {
  private final RouteRootInjector.Module module;

  private final Provider<TransportMapNavigator> navigatorProvider;

  private final Provider<Observable<RxNetworkConnectivity.Event>> networkEventsProvider;

  private final Provider<MapProxy> mapProxyProvider;

  private final Provider<TransportLayer> layerProvider;

  /**
   * The asserts are checked only when assertions are enabled, so without them a null provider
   * surfaces first as a NullPointerException in get().
   */
  public RouteRootInjector_Module_ProvideTransportMapPresenterFactory(RouteRootInjector.Module module, Provider<TransportMapNavigator> navgatorProvider, Provider<Observable<RxNetworkConnectivity.Event>> networkEventsProvider, Provider<MapProxy> mapProxyProvider, Provider<TransportLayer> layerProvider) {
    assert module != null;
    this.module = module;
    assert navgatorProvider != null;
    this.navigatorProvider = navgatorProvider;
    assert networkEventsProvider != null;
    this.networkEventsProvider = networkEventsProvider;
    assert mapProxyProvider != null;
    this.mapProxyProvider = mapProxyProvider;
    assert layerProvider != null;
    this.layerProvider = layerProvider;
  }

  @Override
  public TransportMapContract.Presenter get() {
    // Java evaluates the four provider get() calls left to right before the module method runs. An
    // exception from any provider propagates out of this get() unchanged.
    return Preconditions.checkNotNull(
        module.provideTransportMapPresenter(navigatorProvider.get(), networkEventsProvider.get(), mapProxyProvider.get(), layerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TransportMapContract.Presenter> create(RouteRootInjector.Module module, Provider<TransportMapNavigator> navgatorProvider, Provider<Observable<RxNetworkConnectivity.Event>> networkEventsProvider, Provider<MapProxy> mapProxyProvider, Provider<TransportLayer> layerProvider) {
    return new RouteRootInjector_Module_ProvideTransportMapPresenterFactory(module, navgatorProvider, networkEventsProvider, mapProxyProvider, layerProvider);
  }
}

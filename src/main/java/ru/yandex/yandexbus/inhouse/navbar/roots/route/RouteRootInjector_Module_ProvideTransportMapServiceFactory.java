/*
 * Dagger factory that builds the TransportMapService on each get(). It passes the current
 * FragmentActivity, a TransportLayer and the transport map presenter to
 * RouteRootInjector.Module.provideTransportMapService. The presenter factory also takes a
 * TransportLayer from a provider. Whether the service and presenter receive one shared layer
 * instance depends on the providers passed in, since this class adds no caching.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.route;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.transport.layer.TransportLayer;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapContract;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapService;

public final class RouteRootInjector_Module_ProvideTransportMapServiceFactory implements Factory<TransportMapService> {
  private final RouteRootInjector.Module module;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<TransportLayer> layerProvider;

  private final Provider<TransportMapContract.Presenter> presenterProvider;

  public RouteRootInjector_Module_ProvideTransportMapServiceFactory(RouteRootInjector.Module module, Provider<FragmentActivity> activityProvider, Provider<TransportLayer> layerProvider, Provider<TransportMapContract.Presenter> presenterProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert layerProvider != null;
    this.layerProvider = layerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TransportMapService get() {
    // The providers are read left to right, activity first. A null result from the module is
    // rejected with NullPointerException rather than returned.
    return Preconditions.checkNotNull(
        module.provideTransportMapService(activityProvider.get(), layerProvider.get(), presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TransportMapService> create(RouteRootInjector.Module module, Provider<FragmentActivity> activityProvider, Provider<TransportLayer> layerProvider, Provider<TransportMapContract.Presenter> presenterProvider) {
    return new RouteRootInjector_Module_ProvideTransportMapServiceFactory(module, activityProvider, layerProvider, presenterProvider);
  }
}

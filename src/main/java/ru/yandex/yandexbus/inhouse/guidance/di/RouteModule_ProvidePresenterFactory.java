/*
 * Binds GuidanceContract.MassTransitPresenter to MassTransitGuidancePresenter. Each get() fetches
 * the concrete presenter from its provider and returns it via RouteModule.providePresenter, which
 * hands back the argument.
 */
package ru.yandex.yandexbus.inhouse.guidance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.guidance.GuidanceContract;
import ru.yandex.yandexbus.inhouse.guidance.MassTransitGuidancePresenter;

public final class RouteModule_ProvidePresenterFactory implements Factory<GuidanceContract.MassTransitPresenter> {
  private final RouteModule module;
  private final Provider<MassTransitGuidancePresenter> massTransitPresenterProvider;

  /**
   * Both fields are final and asserted non-null, checks that run only when JVM assertions are
   * enabled.
   */
  public RouteModule_ProvidePresenterFactory(RouteModule module, Provider<MassTransitGuidancePresenter> massTransitPresenterProvider) {
    assert module != null;
    this.module = module;
    assert massTransitPresenterProvider != null;
    this.massTransitPresenterProvider = massTransitPresenterProvider;
  }

  @Override
  public GuidanceContract.MassTransitPresenter get() {  
    // Whether two get() calls return one presenter is decided by the concrete presenter's
    // provider, not here. A null still throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providePresenter(massTransitPresenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GuidanceContract.MassTransitPresenter> create(RouteModule module, Provider<MassTransitGuidancePresenter> massTransitPresenterProvider) {  
    return new RouteModule_ProvidePresenterFactory(module, massTransitPresenterProvider);
  }
}

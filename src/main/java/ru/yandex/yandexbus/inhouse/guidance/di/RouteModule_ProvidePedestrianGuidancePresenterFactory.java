/*
 * Exposes PedestrianGuidancePresenter as GuidanceContract.PedestrianPresenter. get() fetches the
 * concrete presenter from the provider, and the module returns that same object typed as the
 * contract.
 */
package ru.yandex.yandexbus.inhouse.guidance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.guidance.GuidanceContract;
import ru.yandex.yandexbus.inhouse.guidance.PedestrianGuidancePresenter;

public final class RouteModule_ProvidePedestrianGuidancePresenterFactory implements Factory<GuidanceContract.PedestrianPresenter> {
  private final RouteModule module;
  private final Provider<PedestrianGuidancePresenter> pedestrianPresenterProvider;

  /**
   * The module is needed only to route the call through providePedestrianGuidancePresenter. Both
   * arguments are checked by assert alone.
   */
  public RouteModule_ProvidePedestrianGuidancePresenterFactory(RouteModule module, Provider<PedestrianGuidancePresenter> pedestrianPresenterProvider) {
    assert module != null;
    this.module = module;
    assert pedestrianPresenterProvider != null;
    this.pedestrianPresenterProvider = pedestrianPresenterProvider;
  }

  @Override
  public GuidanceContract.PedestrianPresenter get() {  
    // Nothing is cached here. A null from the provider reaches the module and is rejected with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providePedestrianGuidancePresenter(pedestrianPresenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GuidanceContract.PedestrianPresenter> create(RouteModule module, Provider<PedestrianGuidancePresenter> pedestrianPresenterProvider) {  
    return new RouteModule_ProvidePedestrianGuidancePresenterFactory(module, pedestrianPresenterProvider);
  }
}

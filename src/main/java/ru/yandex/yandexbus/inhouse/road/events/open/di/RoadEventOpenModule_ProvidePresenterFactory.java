/*
 * Serves the contract Presenter. On each get(), it takes a RoadEventOpenPresenter from the given
 * provider and passes it through the module's providePresenter. Whether repeated calls return the
 * same instance depends on the provider, not on this class. A null result raises a
 * NullPointerException.
 */
package ru.yandex.yandexbus.inhouse.road.events.open.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.road.events.open.RoadEventOpenContract;
import ru.yandex.yandexbus.inhouse.road.events.open.RoadEventOpenPresenter;

public final class RoadEventOpenModule_ProvidePresenterFactory implements Factory<RoadEventOpenContract.Presenter> {
  private final RoadEventOpenModule module;
  /**
   * Queried on each get() call, not at construction, so building the presenter is deferred until
   * it is first requested.
   */
  private final Provider<RoadEventOpenPresenter> presenterProvider;

  public RoadEventOpenModule_ProvidePresenterFactory(RoadEventOpenModule module, Provider<RoadEventOpenPresenter> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RoadEventOpenContract.Presenter get() {  
    return providePresenter();
  }

  public static Factory<RoadEventOpenContract.Presenter> create(RoadEventOpenModule module, Provider<RoadEventOpenPresenter> presenterProvider) {  
    return new RoadEventOpenModule_ProvidePresenterFactory(module, presenterProvider);
  }

  public RoadEventOpenContract.Presenter providePresenter() {  
    // The provider is called before the module method, and the module returns its argument as is.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}

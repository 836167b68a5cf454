/*
 * Supplies the map presenter interface by taking a concrete RouteVariantsMapPresenter from its
 * provider and passing it through the module's binding method. Whether that presenter is new or
 * reused is decided by the provider given to the constructor, not by this class.
 */
package ru.yandex.yandexbus.inhouse.fragment.route.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsMapContract;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsMapPresenter;

public final class RouteVariantsModule_ProvideMapPresenterFactory implements Factory<RouteVariantsMapContract.Presenter> {
  private final RouteVariantsModule module;
  /**
   * Queried once per get(); this factory keeps no result of its own between calls.
   */
  private final Provider<RouteVariantsMapPresenter> presenterProvider;

  public RouteVariantsModule_ProvideMapPresenterFactory(RouteVariantsModule module, Provider<RouteVariantsMapPresenter> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RouteVariantsMapContract.Presenter get() {  
    // The provider runs before the module method, so any failure while building the presenter is
    // thrown from this call.
    return Preconditions.checkNotNull(
        module.provideMapPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RouteVariantsMapContract.Presenter> create(RouteVariantsModule module, Provider<RouteVariantsMapPresenter> presenterProvider) {  
    return new RouteVariantsModule_ProvideMapPresenterFactory(module, presenterProvider);
  }
}

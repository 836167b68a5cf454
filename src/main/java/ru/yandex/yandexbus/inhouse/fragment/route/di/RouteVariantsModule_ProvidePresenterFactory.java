/*
 * Supplies the screen's presenter contract by taking a concrete RouteVariantsPresenter from its
 * provider and passing it through the module's binding method. This class caches nothing, so each
 * get() yields whatever the provider returns at that moment.
 */
package ru.yandex.yandexbus.inhouse.fragment.route.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsContract;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteVariantsPresenter;

public final class RouteVariantsModule_ProvidePresenterFactory implements Factory<RouteVariantsContract.Presenter> {
  private final RouteVariantsModule module;
  /**
   * Consulted lazily on each get(), which defers building the presenter until a consumer actually
   * asks for it.
   */
  private final Provider<RouteVariantsPresenter> presenterProvider;

  public RouteVariantsModule_ProvidePresenterFactory(RouteVariantsModule module, Provider<RouteVariantsPresenter> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RouteVariantsContract.Presenter get() {  
    // The module binding returns the provider's object unchanged; a null is rejected here with
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RouteVariantsContract.Presenter> create(RouteVariantsModule module, Provider<RouteVariantsPresenter> presenterProvider) {  
    return new RouteVariantsModule_ProvidePresenterFactory(module, presenterProvider);
  }
}

/*
 * Supplies a RouteDetailsContract.Presenter for dependency injection. Each get asks the presenter
 * provider for a value and passes it through Module.bindPresenter. Preconditions.checkNotNull
 * rejects a null result. The static create builds the factory from a module and a provider.
 */
package ru.yandex.yandexbus.inhouse.fragment.route.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteDetailsInjector_Module_ProvideRouteDetailsPresenterFactory
        implements Factory {
      private final RouteDetailsInjector.Module module;
  private final Provider<RouteDetailsPresenter> presenterProvider;



  /**
   * The raw Factory type makes get return Object; typed access goes through providePresenter.
   */
  @Override
  public Object get() {
    return providePresenter();
  }

  public RouteDetailsInjector_Module_ProvideRouteDetailsPresenterFactory(
        RouteDetailsInjector.Module module, Provider<RouteDetailsPresenter> presenterProvider) {
    // assert is skipped unless assertions are enabled, so a null module then fails only at the
    // first providePresenter call.
    assert (module != null);
    this.module = module;
    assert (presenterProvider != null);
    this.presenterProvider = presenterProvider;
  }

  public RouteDetailsContract.Presenter providePresenter() {
    return Preconditions.checkNotNull(
          module.bindPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RouteDetailsContract.Presenter> create(
      RouteDetailsInjector.Module module, Provider<RouteDetailsPresenter> presenterProvider) {
    return new RouteDetailsInjector_Module_ProvideRouteDetailsPresenterFactory(
        module, presenterProvider);
  }
}

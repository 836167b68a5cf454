/*
 * Dagger factory for the presenter binding: get takes a NavigationBarPresenter from its provider,
 * passes it through the module's providePresenter and rejects a null result.
 */
package ru.yandex.yandexbus.inhouse.navbar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationBarInjector_Module_ProvidePresenterFactory implements Factory<NavigationBarContract.Presenter> {
  private Provider<NavigationBarPresenter> presenterProvider;

  public NavigationBarInjector_Module_ProvidePresenterFactory(
      Provider<NavigationBarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static NavigationBarInjector_Module_ProvidePresenterFactory create(
      Provider<NavigationBarPresenter> presenterProvider) {
    return new NavigationBarInjector_Module_ProvidePresenterFactory(presenterProvider);
  }

  @Override
  public final NavigationBarContract.Presenter get() {
    return providePresenter(presenterProvider.get());
  }

  public static NavigationBarContract.Presenter providePresenter(NavigationBarPresenter presenter) {
    // Throws a NullPointerException with this message if the module returns null, so callers never
    // receive a null presenter.
    return Preconditions.checkNotNull(
        NavigationBarInjector.Module.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}

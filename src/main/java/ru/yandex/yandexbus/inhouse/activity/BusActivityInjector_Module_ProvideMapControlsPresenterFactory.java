/*
 * Supplies the map controls presenter. On each get it takes a MainMapControlsPresenter, typed to
 * the contract's View, from its provider and passes it to the module's
 * provideMapControlsPresenter. The module exposes it as the contract's Presenter type.
 */
package ru.yandex.yandexbus.inhouse.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsContract;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsPresenter;

public final class BusActivityInjector_Module_ProvideMapControlsPresenterFactory implements Factory<MainMapControlsContract.Presenter> {
  private final BusActivityInjector.Module module;
  /**
   * Queried once per get call. Whether the same presenter comes back each time depends on this
   * provider, not on this factory.
   */
  private final Provider<MainMapControlsPresenter<MainMapControlsContract.View>> presenterProvider;

  public BusActivityInjector_Module_ProvideMapControlsPresenterFactory(BusActivityInjector.Module module, Provider<MainMapControlsPresenter<MainMapControlsContract.View>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MainMapControlsContract.Presenter get() {
    return provideMapControlsPresenter();
  }

  public MainMapControlsContract.Presenter provideMapControlsPresenter() {
    // The presenter is fetched first, and a null result from the module throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMapControlsPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, returning the factory under its Factory interface.
   */
  public static Factory<MainMapControlsContract.Presenter> create(BusActivityInjector.Module module, Provider<MainMapControlsPresenter<MainMapControlsContract.View>> presenterProvider) {
    return new BusActivityInjector_Module_ProvideMapControlsPresenterFactory(module, presenterProvider);
  }
}

/*
 * Supplies the map controls navigator. On each get it takes a MainMapControlsNavigator from its
 * provider and hands it to the module's provideMapControlsNavigator, which returns it as the
 * contract's Navigator type.
 */
package ru.yandex.yandexbus.inhouse.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsContract;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsNavigator;

public final class BusActivityInjector_Module_ProvideMapControlsNavigatorFactory implements Factory<MainMapControlsContract.Navigator> {
  private final BusActivityInjector.Module module;
  /**
   * Queried on every get, so each call passes whatever instance this provider currently returns.
   */
  private final Provider<MainMapControlsNavigator> navigatorProvider;

  public BusActivityInjector_Module_ProvideMapControlsNavigatorFactory(BusActivityInjector.Module module, Provider<MainMapControlsNavigator> navigatorProvider) {
    assert module != null;
    this.module = module;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public MainMapControlsContract.Navigator get() {
    return provideMapControlsNavigator();
  }

  public MainMapControlsContract.Navigator provideMapControlsNavigator() {
    // A null returned by the module is turned into a NullPointerException with this message rather
    // than reaching the caller.
    return Preconditions.checkNotNull(module.provideMapControlsNavigator(navigatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor with the same two arguments.
   */
  public static Factory<MainMapControlsContract.Navigator> create(BusActivityInjector.Module module, Provider<MainMapControlsNavigator> navigatorProvider) {
    return new BusActivityInjector_Module_ProvideMapControlsNavigatorFactory(module, navigatorProvider);
  }
}

/*
 * Builds a ScreenChangesNotifier on demand: get() pulls a RootNavigator from its provider, passes
 * it to NavigationModule.createScreenChangesNotifier and checks that the result is non-null. The
 * factory holds only the module and the provider and caches nothing, so each get() runs the whole
 * chain again.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier;

public final class NavigationModule_ProvideScreenChangeNotifierFactory implements Factory<ScreenChangesNotifier> {
  private final NavigationModule module;

  private final Provider<RootNavigator> rootNavigatorProvider;

  private NavigationModule_ProvideScreenChangeNotifierFactory(NavigationModule module,
      Provider<RootNavigator> rootNavigatorProvider) {
    this.module = module;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }


  /**
   * The constructor is private, so this is the only way to obtain the factory.
   */
  public static NavigationModule_ProvideScreenChangeNotifierFactory create(NavigationModule module, Provider<RootNavigator> rootNavigatorProvider) {
    return new NavigationModule_ProvideScreenChangeNotifierFactory(module, rootNavigatorProvider);
  }

  @Override
  public ScreenChangesNotifier get() {
    return Preconditions.checkNotNull(NavigationModule.createScreenChangesNotifier(rootNavigatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }


}

/*
 * Factory that supplies the navigator contract by taking a TimeSelectionNavigator from its
 * provider and passing it through the module's provideNavigator mapping.
 */
package ru.yandex.yandexbus.inhouse.route.time;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimeSelectionInjector_Module_ProvideTimeSelectionNavigatorFactory
    implements Factory {
  private final TimeSelectionInjector.Module module;

  private final Provider<TimeSelectionNavigator> navigatorProvider;

  private TimeSelectionInjector_Module_ProvideTimeSelectionNavigatorFactory(TimeSelectionInjector.Module module,
      Provider<TimeSelectionNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final Object get() {
    // provideNavigator returns its argument as is, so this null check effectively guards the
    // provider's result; each call asks the provider again.
    return Preconditions.checkNotNull(
        TimeSelectionInjector.Module.provideNavigator(navigatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TimeSelectionInjector_Module_ProvideTimeSelectionNavigatorFactory create(TimeSelectionInjector.Module module,
      Provider<TimeSelectionNavigator> navigatorProvider) {
    return new TimeSelectionInjector_Module_ProvideTimeSelectionNavigatorFactory(module, navigatorProvider);
  }
}

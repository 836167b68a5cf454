/*
 * Dagger factory for SelectMapPointContract.Navigator. get() pulls a SelectMapPointNavigator from
 * its provider and returns it unchanged under the contract type through the module's static
 * provideNavigator. A null result is rejected with a NullPointerException. The private constructor
 * leaves create as the only way to build it.
 */
package ru.yandex.yandexbus.inhouse.route.pointpicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectMapPointInjector_Module_ProvideNavigatorFactory
  implements Factory
{
  private final SelectMapPointInjector.Module module;
  private final Provider<SelectMapPointNavigator> navigatorProvider;

  private SelectMapPointInjector_Module_ProvideNavigatorFactory(SelectMapPointInjector.Module paramModule, Provider<SelectMapPointNavigator> paramProvider)
  {
    this.module = paramModule;
    this.navigatorProvider = paramProvider;
  }

  public static SelectMapPointInjector_Module_ProvideNavigatorFactory create(SelectMapPointInjector.Module paramModule, Provider<SelectMapPointNavigator> paramProvider)
  {
    return new SelectMapPointInjector_Module_ProvideNavigatorFactory(paramModule, paramProvider);
  }

  /**
   * The navigator's lifetime follows the provider, because this method adds no caching and asks
   * the provider again on each call.
   */
  public final Object get()
  {
    SelectMapPointContract.Navigator localNavigator = SelectMapPointInjector.Module.provideNavigator((SelectMapPointNavigator)this.navigatorProvider.get());
    return (SelectMapPointContract.Navigator)Preconditions.checkNotNull(localNavigator, "Cannot return null from a non-@Nullable @Provides method");
  }
}

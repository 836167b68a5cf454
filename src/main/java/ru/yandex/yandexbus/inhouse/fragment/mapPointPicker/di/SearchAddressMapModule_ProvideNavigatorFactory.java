/*
 * Binds the navigator contract to SelectMapPointNavigator. Each get call pulls an instance from
 * the injected provider and passes it through the module's provideNavigator, which returns it
 * unchanged. A null result is rejected by Preconditions.checkNotNull. The factory keeps no
 * instance of its own, so whether repeated calls share one navigator depends on the provider
 * passed to create.
 */
package ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.SelectMapPointContract;
import ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.SelectMapPointNavigator;

public final class SearchAddressMapModule_ProvideNavigatorFactory
    implements Factory<SelectMapPointContract.Navigator> {

  private final SearchAddressMapModule module;

  private final Provider<SelectMapPointNavigator> navigatorProvider;

  public SearchAddressMapModule_ProvideNavigatorFactory(
      SearchAddressMapModule module, Provider<SelectMapPointNavigator> navigatorProvider) {
    assert module != null;
    this.module = module;
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails on the first get.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SelectMapPointContract.Navigator get() {
    return provideNavigator();
  }

  public SelectMapPointContract.Navigator provideNavigator() {
    return Preconditions.checkNotNull(
        module.provideNavigator(navigatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectMapPointContract.Navigator> create(
      SearchAddressMapModule module, Provider<SelectMapPointNavigator> navigatorProvider) {
    return new SearchAddressMapModule_ProvideNavigatorFactory(module, navigatorProvider);
  }
}

/*
 * Supplies the contract's navigator. It draws a concrete navigator from its provider and returns
 * it through the module's binding method, which hands it back unchanged. A null result raises
 * NullPointerException with the provider message.
 */
package ru.yandex.yandexbus.inhouse.fragment.mapPointPicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.SelectMapPointInjector.Module;

public final class SelectMapPointInjector_Module_ProvideNavigatorFactory implements Factory<SelectMapPointContract.Navigator> {  
  private final Module module;
  private final Provider<SelectMapPointNavigator> navigatorProvider;

  @Override
  public SelectMapPointContract.Navigator get() {  
    return provideNavigator();
  }

  public SelectMapPointInjector_Module_ProvideNavigatorFactory(Module module, Provider<SelectMapPointNavigator> navigatorProvider) {  
    assert module != null;
    this.module = module;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public SelectMapPointContract.Navigator provideNavigator() {  
    // Every call draws again from the provider, so whether navigators are shared depends on that
    // provider's scoping.
    return Preconditions.checkNotNull(module.provideNavigator(navigatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectMapPointContract.Navigator> create(Module module, Provider<SelectMapPointNavigator> navigatorProvider) {  
    return new SelectMapPointInjector_Module_ProvideNavigatorFactory(module, navigatorProvider);
  }
}
